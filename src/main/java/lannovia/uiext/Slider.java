/*
 * Vertical integer slider drawn on a Canvas, with the maximum at the top, the minimum at the
 * bottom and MARGIN pixels of padding at each end. Mouse presses and drags map y to a value and go
 * through setValue. setValue clamps to the range and notifies each ChangeListener only when the
 * value actually changes. paint draws the groove, then optional minor and major ticks with labels,
 * then the knob at the current value's height.
 */
package lannovia.uiext;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import lannovia.uiext.event.ChangeEvent;
import lannovia.uiext.event.ChangeListener;

//縦型スライダークラス（上端が最大値）
public class Slider extends Canvas
{
	//上下の余白
	static final int MARGIN = 10;

	//つまみの中心X座標
	static final int KNOB_X = 10;

	//最小値，最大値，現在値
	int m_nMinimum = 0;
	int m_nMaximum = 100;
	int m_nValue = 0;

	//目盛の間隔（大，小）
	int m_nMajorTickSpacing = 0;
	int m_nMinorTickSpacing = 0;

	//大目盛に値を表示するか
	boolean m_bPrintLabel = false;

	//リスナー
	ArrayList<ChangeListener> m_aryListener = new ArrayList<ChangeListener>();

	//コンストラクタ（マウス操作を受け付ける）
	public Slider()
	{
		// Enabling these masks lets processMouseEvent and processMouseMotionEvent receive events
		// even when no mouse listener is registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	//最小値の設定
	public void setMinimum(int nMinimum)
	{
		// Changing the range does not re-clamp the current value.
		m_nMinimum = nMinimum;
		repaint();
	}

	//最大値の設定
	public void setMaximum(int nMaximum)
	{
		m_nMaximum = nMaximum;
		repaint();
	}

	//大目盛の間隔の設定
	public void setMajorTickSpacing(int nSpacing)
	{
		m_nMajorTickSpacing = nSpacing;
		repaint();
	}

	//小目盛の間隔の設定
	public void setMinorTickSpacing(int nSpacing)
	{
		m_nMinorTickSpacing = nSpacing;
		repaint();
	}

	//大目盛に値を表示するかの設定
	public void setPrintLabel(boolean bPrintLabel)
	{
		m_bPrintLabel = bPrintLabel;
		repaint();
	}

	//リスナーの追加
	public void addChangeListener(ChangeListener listener)
	{
		m_aryListener.add(listener);
	}

	//値の取得
	public int getValue()
	{
		return m_nValue;
	}

	//値の設定（範囲内に収め，変わったらリスナーに通知）
	public void setValue(int nValue)
	{
		// For example, with range -10000 to 10000, 20000 becomes 10000. An unchanged value returns
		// early, so no event fires.
		nValue = Math.max(m_nMinimum, Math.min(m_nMaximum, nValue));
		if (nValue == m_nValue)
			return;
		m_nValue = nValue;
		repaint();
		// Listeners run in the order they were added, on the caller's thread, after the repaint
		// request.
		ChangeEvent e = new ChangeEvent(this);
		for (int i = 0; i < m_aryListener.size(); i++)
		{
			m_aryListener.get(i).stateChanged(e);
		}
	}

	//値からY座標を求める
	private int valueToY(int nValue)
	{
		// Linear map from the maximum at MARGIN to the minimum at height - MARGIN. The long cast
		// keeps the product within range for wide value ranges. Minimum and maximum must differ.
		return MARGIN + (int)((long)(m_nMaximum - nValue) * (getSize().height - 2 * MARGIN)
			/ (m_nMaximum - m_nMinimum));
	}

	//推奨サイズ
	public Dimension getPreferredSize()
	{
		return new Dimension(60, 180);
	}

	//マウスのボタンが押された
	protected void processMouseEvent(MouseEvent e)
	{
		// Calling super keeps the normal dispatch to registered mouse listeners.
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
			setValueAt(e.getY());
		super.processMouseEvent(e);
	}

	//マウスがドラッグされた
	protected void processMouseMotionEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_DRAGGED)
			setValueAt(e.getY());
		super.processMouseMotionEvent(e);
	}

	//Y座標から値を設定
	private void setValueAt(int nY)
	{
		// Inverse of valueToY, rounded. For example, with height 220 and y = 60, the rate is
		// 50/200 = 0.25 and the value is 10000 - round(0.25·20000) = 5000. A y outside the track
		// gives a value past an end, which setValue clamps.
		double rRate = (double)(nY - MARGIN) / (getSize().height - 2 * MARGIN);
		setValue(m_nMaximum - (int)Math.round(rRate * (m_nMaximum - m_nMinimum)));
	}

	//描画
	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();

		//溝を描画
		g.setColor(Color.lightGray);
		g.fill3DRect(KNOB_X - 2, MARGIN, 4, getSize().height - 2 * MARGIN, false);

		//目盛と値を描画
		g.setColor(Color.darkGray);
		// Ticks start at the minimum. The spacing test in the condition skips them when spacing is
		// 0 or less, which could otherwise never advance.
		for (int n = m_nMinimum; m_nMinorTickSpacing > 0 && n <= m_nMaximum; n += m_nMinorTickSpacing)
		{
			g.drawLine(KNOB_X + 8, valueToY(n), KNOB_X + 11, valueToY(n));
		}
		for (int n = m_nMinimum; m_nMajorTickSpacing > 0 && n <= m_nMaximum; n += m_nMajorTickSpacing)
		{
			g.drawLine(KNOB_X + 8, valueToY(n), KNOB_X + 15, valueToY(n));
			if (m_bPrintLabel)
				g.drawString(String.valueOf(n), KNOB_X + 18, valueToY(n) + fm.getAscent() / 2 - 1);
		}

		//つまみを描画
		g.setColor(Color.gray);
		// A raised 14×8 knob centred on the groove at the current value.
		g.fill3DRect(KNOB_X - 7, valueToY(m_nValue) - 4, 14, 8, true);
	}
}
