/*
 * Passes each key-release event from the field it listens on to the applet's
 * txPinionGear_keyReleased handler. Presses and typed keys fall to the inherited empty methods.
 */
package lannovia.plageartest;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//ピニオンギア歯数欄のキーリスナー
class PlaGearTestW_txPinionGear_keyAdapter extends KeyAdapter
{
	//アプレットへの参照
	private PlaGearTestW m_applet;

	//コンストラクタ
	PlaGearTestW_txPinionGear_keyAdapter(PlaGearTestW applet)
	{
		m_applet = applet;
	}

	//キーが離された
	public void keyReleased(KeyEvent e)
	{
		m_applet.txPinionGear_keyReleased(e);
	}
}
