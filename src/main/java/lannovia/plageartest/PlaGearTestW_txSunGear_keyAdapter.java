/*
 * Passes each key-release event from the field it listens on to the applet's txSunGear_keyReleased
 * handler. Presses and typed keys are ignored.
 */
package lannovia.plageartest;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//サンギア歯数欄のキーリスナー
class PlaGearTestW_txSunGear_keyAdapter extends KeyAdapter
{
	//アプレットへの参照
	private PlaGearTestW m_applet;

	//コンストラクタ
	PlaGearTestW_txSunGear_keyAdapter(PlaGearTestW applet)
	{
		m_applet = applet;
	}

	//キーが離された
	public void keyReleased(KeyEvent e)
	{
		m_applet.txSunGear_keyReleased(e);
	}
}
