/*
 * Event given to ChangeListener.stateChanged, carrying as its source only the object whose value
 * changed.
 */
package lannovia.uiext.event;

import java.util.EventObject;

//値変更イベント
public class ChangeEvent extends EventObject
{
	//コンストラクタ（発生元を指定）
	public ChangeEvent(Object source)
	{
		super(source);
	}
}
