package lannovia.plageartest;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//ピニオンギア歯数欄のキーリスナー
class PlaGearTestWClosure7 extends KeyAdapter
{
	//アプレットへの参照
	private PlaGearTestW m_applet;

	//コンストラクタ
	PlaGearTestWClosure7(PlaGearTestW applet)
	{
		m_applet = applet;
	}

	//キーが離された
	public void keyReleased(KeyEvent e)
	{
		m_applet.txPinionGear_keyReleased(e);
	}
}
