/*
 * Exercises the applet inside a Frame the way main builds it: init, show and start before each
 * test, then stop and dispose after. Tests drive sliders, text fields, buttons and key events
 * directly. They check the gear object, speed labels, status text and run thread, and after a
 * resize they check the back buffer size and the centring of the drawn gears.
 */
package lannovia.plageartest;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import lannovia.gear.PlanetaryGear;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//アプレットの各操作を，mainと同じ組み立てで試す
public class PlaGearTestWTest
{
	PlaGearTestW m_applet;
	Frame m_frame;

	@Before
	public void setUp()
	{
		// init runs after the applet is added and before the frame is shown. start comes last, and
		// the first test expects its run thread alive.
		m_applet = new PlaGearTestW();
		m_frame = new Frame();
		m_frame.add(m_applet, BorderLayout.CENTER);
		m_applet.init();
		m_frame.setSize(640, 480);
		m_frame.setVisible(true);
		m_applet.start();
	}

	@After
	public void tearDown()
	{
		// Stopping before dispose ends the run thread each test started.
		m_applet.stop();
		m_frame.dispose();
	}

	void click(Button button)
	{
		// dispatchEvent runs the button's action listeners synchronously on this thread, so
		// results can be checked right after.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	@Test
	public void startsWithGearsAndStopEndsTheRunThread() throws Exception
	{
		assertNotNull(m_applet.m_plaGear);
		assertEquals("", m_applet.lbStatus.getText());
		assertEquals("0rpm", m_applet.lbRingGearSpeed.getText());
		assertEquals("0rpm", m_applet.lbPlanetaryCarrierSpeed.getText());
		assertEquals("0rpm", m_applet.lbSunGearSpeed.getText());
		assertTrue(m_applet.m_threadRun.isAlive());
		m_applet.stop();
		// Waits up to 2 seconds for the run thread to notice the stop.
		m_applet.m_threadRun.join(2000);
		assertFalse(m_applet.m_threadRun.isAlive());
	}

	@Test
	public void gearChangeBuildsNewGearsOrShowsTheBadField()
	{
		// A nonzero ring speed lets the test see that rebuilding resets the sliders to 0.
		m_applet.sliRingGear.setValue(3000);
		PlanetaryGear oldGear = m_applet.m_plaGear;
		m_applet.txRingGear.setText("90");
		m_applet.txPinionGear.setText("15");
		click(m_applet.btGearChange);
		assertNotSame(oldGear, m_applet.m_plaGear);
		assertEquals(0, m_applet.sliRingGear.getValue());
		assertEquals(0, m_applet.sliSunGear.getValue());
		m_applet.m_plaGear.setPlaCarrierSpeed(120);
		// With ring 0 and S + R = 120, sun = 120·120/30 = 480, which matches a sun of 30 with a
		// ring of 90.
		assertEquals(120 * 120 / 30, m_applet.m_plaGear.getSunGearSpeed(), 1e-9);

		PlanetaryGear newGear = m_applet.m_plaGear;
		// An empty sun field makes the change fail: the gear object stays the same and the status
		// names the field.
		m_applet.txSunGear.setText("");
		click(m_applet.btGearChange);
		assertSame(newGear, m_applet.m_plaGear);
		assertEquals("サンギア歯数の値が不正です", m_applet.lbStatus.getText());
	}

	@Test
	public void ringTeethKeySuggestsPinionTeeth()
	{
		m_applet.txRingGear.setText("90");
		// setText fires no key event, so a KEY_RELEASED is dispatched to reach the key adapter.
		m_applet.txRingGear.dispatchEvent(new KeyEvent(m_applet.txRingGear, KeyEvent.KEY_RELEASED,
			System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
		assertEquals("15", m_applet.txPinionGear.getText());
	}

	@Test
	public void ringSliderMakesSunAndLabelsFollow()
	{
		// The carrier stays at 0, so sun = -78·(-3000)/30 = 7800.
		m_applet.sliRingGear.setValue(-3000);
		assertEquals(7800, m_applet.sliSunGear.getValue());
		assertEquals(0, m_applet.sliPlanetaryCarrier.getValue());
		assertEquals("-3000rpm", m_applet.lbRingGearSpeed.getText());
		assertEquals("0rpm", m_applet.lbPlanetaryCarrierSpeed.getText());
		assertEquals("7800rpm", m_applet.lbSunGearSpeed.getText());
	}

	@Test
	public void ringStopButtonKeepsCarrierAndSunFollows()
	{
		m_applet.sliRingGear.setValue(3000);
		m_applet.sliPlanetaryCarrier.setValue(1000);
		click(m_applet.btRingGearStop);
		assertEquals(0, m_applet.sliRingGear.getValue());
		assertEquals(1000, m_applet.sliPlanetaryCarrier.getValue());
		// The ring is 0 and the carrier 1000, so sun = 108·1000/30 = 3600.
		assertEquals(3600, m_applet.sliSunGear.getValue());
		assertEquals("0rpm", m_applet.lbRingGearSpeed.getText());
		assertEquals("3600rpm", m_applet.lbSunGearSpeed.getText());
	}

	@Test
	public void largerFrameRecentresTheGears() throws Exception
	{
		m_frame.setSize(900, 700);
		m_frame.validate();
		// Draining the event queue twice lets the resize events, and any they post in turn, run
		// before the checks.
		EventQueue.invokeAndWait(() -> { });
		EventQueue.invokeAndWait(() -> { });
		int nWidth = m_applet.pnlPlanetaryGear.getWidth();
		int nHeight = m_applet.pnlPlanetaryGear.getHeight();
		// The back buffer must follow the panel size after the resize.
		assertEquals(nWidth, m_applet.m_img.getWidth(null));
		assertEquals(nHeight, m_applet.m_img.getHeight(null));

		//描画された歯車の外接矩形の中心がパネルの中心にある
		BufferedImage img = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_RGB);
		m_applet.draw(img.getGraphics());
		// Finds the bounding box of every pixel that is not white.
		int nLeft = nWidth, nRight = 0, nTop = nHeight, nBottom = 0;
		for (int y = 0; y < nHeight; y++)
		{
			for (int x = 0; x < nWidth; x++)
			{
				if (img.getRGB(x, y) != Color.white.getRGB())
				{
					nLeft = Math.min(nLeft, x);
					nRight = Math.max(nRight, x);
					nTop = Math.min(nTop, y);
					nBottom = Math.max(nBottom, y);
				}
			}
		}
		assertEquals(nWidth / 2, (nLeft + nRight) / 2, 2);
		assertEquals(nHeight / 2, (nTop + nBottom) / 2, 2);
		// The drawn height should be about 80% of the panel's smaller side, within 40 pixels.
		assertEquals(Math.min(nWidth, nHeight) * 0.8, nBottom - nTop, 40);
	}
}
