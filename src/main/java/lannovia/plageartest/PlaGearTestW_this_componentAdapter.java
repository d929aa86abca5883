/*
 * Passes each resize event from the component it listens on to the applet's this_componentResized
 * handler, using the applet reference given at construction.
 */
package lannovia.plageartest;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

//アプレットのサイズ変更リスナー
class PlaGearTestW_this_componentAdapter extends ComponentAdapter
{
	//アプレットへの参照
	private PlaGearTestW m_applet;

	//コンストラクタ
	PlaGearTestW_this_componentAdapter(PlaGearTestW applet)
	{
		m_applet = applet;
	}

	//サイズが変更された
	public void componentResized(ComponentEvent e)
	{
		m_applet.this_componentResized(e);
	}
}
