/*
 * Checks that a mouse press maps height to a value, that setValue clamps to the range, and how
 * many change notifications a counting listener receives.
 */
package lannovia.uiext;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import org.junit.Test;

//スライダーのマウス操作と値の範囲を試す
public class SliderTest
{
	int m_nChanged = 0;

	Slider createSlider()
	{
		Slider slider = new Slider();
		slider.setMinimum(-10000);
		slider.setMaximum(10000);
		slider.setSize(60, 220);
		// JUnit makes a new test instance per test, so m_nChanged starts at 0 in each.
		slider.addChangeListener(e -> m_nChanged++);
		return slider;
	}

	@Test
	public void mousePressSetsValueFromHeightAndNotifies()
	{
		Slider slider = createSlider();
		//上端から余白＋高さの1/4：最大値から範囲の1/4下
		slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), 0, 10, Slider.MARGIN + 50, 1, false));
		// Height 220 with margin 10 leaves a 200-pixel track. y = 60 is a quarter down, giving
		// 10000 - 5000 = 5000.
		assertEquals(5000, slider.getValue());
		assertEquals(1, m_nChanged);
	}

	@Test
	public void valuePastAnEndStaysAtThatEnd()
	{
		Slider slider = createSlider();
		slider.setValue(20000);
		assertEquals(10000, slider.getValue());
		slider.setValue(30000);
		slider.setValue(-30000);
		assertEquals(-10000, slider.getValue());
		// 30000 clamps to the current 10000 and fires nothing, so only the changes to 20000 and to
		// -30000 count.
		assertEquals(2, m_nChanged);
	}
}
