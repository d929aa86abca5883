/*
 * Runs a frame loop for PlaGearTestW: each pass moves the animation by the elapsed milliseconds,
 * draws it on the planetary gear panel, and sleeps to aim at about 50 ms per frame until
 * stopRequest sets the volatile flag.
 */
package lannovia.plageartest;

class PlaGearRunThread extends Thread
{
	//アプレットへの参照
	private PlaGearTestW m_applet;

	//停止リクエストはあったか
	private volatile boolean m_bStopRequest = false;

	//コンストラクタ
	PlaGearRunThread(PlaGearTestW applet)
	{
		m_applet = applet;
	}

	//実行
	public void run()
	{
		//時間取得
		long lCurTime, lLastTime;
		lLastTime = System.currentTimeMillis();
		lCurTime = System.currentTimeMillis();

		//グラフィックスオブジェクトの取得（結果は使わない）
		m_applet.getGraphics();

		//停止リクエストがあるまで
		while(!m_bStopRequest)
		{
			//経過時間計算
			long lLapTime = lCurTime - lLastTime;
			lLastTime = lCurTime;
		
			//アプレットのmove()，draw()を呼び出す
			try
			{
				m_applet.move(lLapTime);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}  	

			try
			{
				m_applet.draw(m_applet.pnlPlanetaryGear.getGraphics());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}  	

			//スリープ時間計算
			long lSleep = 50 - (System.currentTimeMillis() - lLastTime);
			if (lSleep < 10)
				lSleep = 10;

			//スリープ
			try
			{
				Thread.sleep(lSleep);
			}
			catch(Exception e) {}
			
			//時間更新
			lCurTime = System.currentTimeMillis();
		}
	}

	//停止リクエスト
	public void stopRequest()
	{
		m_bStopRequest = true;
	}
}
