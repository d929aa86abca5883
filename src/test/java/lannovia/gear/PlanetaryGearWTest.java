/*
 * Checks the speed relation of a planetary set built the same way the applet builds it, and that
 * half a ring turn swaps the colour at a fixed pixel.
 */
package lannovia.gear;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

//遊星歯車の回転数の関係と描画を試す
public class PlanetaryGearWTest
{
	//アプレットと同じ組み立て（リング78，サン30，ピニオン12が4個）
	PlanetaryGearW createGear()
	{
		return new PlanetaryGearW(130, 130, 100, 30, 12, 78, 6, 4);
	}

	@Test
	public void speedsFollowThePlanetaryLaw()
	{
		PlanetaryGearW gear = createGear();
		gear.setRingGearSpeed(300);
		// The carrier starts at 0, so ring 300 gives sun (108·0 - 78·300)/30 = -780.
		assertEquals(0, gear.getPlaCarrierSpeed(), 1e-9);
		assertEquals(-780, gear.getSunGearSpeed(), 1e-9);

		gear.setPlaCarrierSpeed(100);
		assertEquals(300, gear.getRingGearSpeed(), 1e-9);
		assertEquals((108 * 100 - 78 * 300) / 30.0, gear.getSunGearSpeed(), 1e-9);

		gear.setSunGearSpeed(50);
		assertEquals(300, gear.getRingGearSpeed(), 1e-9);
		assertEquals((30 * 50 + 78 * 300) / 108.0, gear.getPlaCarrierSpeed(), 1e-9);
	}

	@Test
	public void halfTurnSwapsTheRingGearColours()
	{
		PlanetaryGearW gear = createGear();
		//リングギア外周の真下の点
		int nX = 130;
		// Straight below the centre: 130 plus ring radius 100, half the tooth depth 6, and 7 more
		// pixels.
		int nY = 130 + 100 + 3 + 7;
		BufferedImage img = new BufferedImage(260, 260, BufferedImage.TYPE_INT_RGB);
		gear.draw(img.getGraphics());
		assertEquals(gear.m_ringGear.m_color1.getRGB(), img.getRGB(nX, nY));

		//1000rpmで30ミリ秒は半回転
		gear.setRingGearSpeed(1000);
		// move only changes angles. The second draw paints over the same image, so the pixel is
		// read again after repainting.
		gear.move(30);
		gear.draw(img.getGraphics());
		assertEquals(gear.m_ringGear.m_color2.getRGB(), img.getRGB(nX, nY));
	}
}
