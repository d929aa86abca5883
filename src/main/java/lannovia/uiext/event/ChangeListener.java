package lannovia.uiext.event;

import java.util.EventListener;

//値変更イベントのリスナー
public interface ChangeListener extends EventListener
{
	//値が変更された
	void stateChanged(ChangeEvent e);
}
