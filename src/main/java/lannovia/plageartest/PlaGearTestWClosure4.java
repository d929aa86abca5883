package lannovia.plageartest;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//リングギア歯数欄のキーリスナー
class PlaGearTestWClosure4 extends KeyAdapter
{
	//アプレットへの参照
	private PlaGearTestW m_applet;

	//コンストラクタ
	PlaGearTestWClosure4(PlaGearTestW applet)
	{
		m_applet = applet;
	}

	//キーが離された
	public void keyReleased(KeyEvent e)
	{
		m_applet.txRingGear_keyReleased(e);
	}
}
