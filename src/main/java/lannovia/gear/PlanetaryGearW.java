/*
 * Builds a visible planetary set from a ring gear, a central sun gear and a given number of pinion
 * gears spaced evenly on a carrier, using the speeds kept by the base class. The position and size
 * setters update the ring and sun, then placePinionGears recomputes pinion centres and radius from
 * them and the carrier angle. move turns each part by its speed over elapsed milliseconds and
 * re-places the pinions. draw paints ring, sun and pinions, then the red carrier arms on top.
 */
package lannovia.gear;

import java.awt.Color;
import java.awt.Graphics;

//遊星歯車クラス（リングギア，サンギア，ピニオンギア，キャリアを配置して描画する）
public class PlanetaryGearW extends PlanetaryGear
{
	//リングギア
	RingGear m_ringGear;

	//サンギア
	Gear m_sunGear;

	//ピニオンギア
	Gear[] m_aryPinionGear;

	//プラネタリキャリアの回転角（ラジアン）
	double m_rCarrierAngle = 0;

	//コンストラクタ（中心座標，大きさ，サンギア・ピニオンギア・リングギアの歯数，歯深さ，ピニオンギア個数を指定）
	public PlanetaryGearW(int nX, int nY, int nSize, int nSunGearTeeth, int nPinionGearTeeth,
		int nRingGearTeeth, int nDepth, int nPinionGearNumber)
	{
		super(nSunGearTeeth, nRingGearTeeth);
		m_ringGear = new RingGear(nX, nY, nSize, nRingGearTeeth, nDepth);
		m_ringGear.m_color1 = new Color(0, 191, 0);
		m_ringGear.m_color2 = new Color(160, 232, 160);
		m_sunGear = createGear(nSunGearTeeth, nDepth, Color.blue, new Color(160, 160, 255));
		m_aryPinionGear = new Gear[nPinionGearNumber];
		for (int i = 0; i < nPinionGearNumber; i++)
		{
			m_aryPinionGear[i] = createGear(nPinionGearTeeth, nDepth, Color.orange, new Color(255, 232, 160));
		}
		// These come last because each setter calls placePinionGears, which reads the ring, the
		// sun and every pinion, so all of them must already exist.
		setPosX(nX);
		setPosY(nY);
		setSize(nSize);
	}

	//歯車を作成（歯数，歯深さ，前半・後半の色を指定）
	private Gear createGear(int nTeeth, int nDepth, Color color1, Color color2)
	{
		Gear gear = new Gear();
		gear.setGearCount(nTeeth);
		gear.setGearDepth(nDepth);
		gear.m_color1 = color1;
		gear.m_color2 = color2;
		return gear;
	}

	//中心X座標の設定
	public void setPosX(int nX)
	{
		m_ringGear.setPosX(nX);
		m_sunGear.setPosX(nX);
		placePinionGears();
	}

	//中心Y座標の設定
	public void setPosY(int nY)
	{
		m_ringGear.setPosY(nY);
		m_sunGear.setPosY(nY);
		placePinionGears();
	}

	//大きさ（リングギアの半径）の設定
	public void setSize(double rSize)
	{
		m_ringGear.setSize(rSize);
		// The sun radius scales with tooth count so sun and ring share a tooth pitch, e.g. ring
		// 100 with 30 and 78 teeth gives about 38.46.
		m_sunGear.setSize(rSize * m_nSunGearTeeth / m_nRingGearTeeth);
		placePinionGears();
	}

	//ピニオンギアをサンギアとリングギアの間に，キャリアの回転角に合わせて配置
	private void placePinionGears()
	{
		// Pinions fill the gap between sun and ring, e.g. (100 - 38.46)/2 ≈ 30.77, with centres
		// 38.46 + 30.77 ≈ 69.23 from the middle. The pinion radius does not use the pinion tooth
		// count.
		double rPinionSize = (m_ringGear.m_rSize - m_sunGear.m_rSize) / 2;
		double rDistance = m_sunGear.m_rSize + rPinionSize;
		for (int i = 0; i < m_aryPinionGear.length; i++)
		{
			// Pinions are spaced evenly and shifted by the carrier angle. Their centres are
			// truncated to ints.
			double rAngle = m_rCarrierAngle + 2 * Math.PI * i / m_aryPinionGear.length;
			m_aryPinionGear[i].setPosX((int)(m_ringGear.m_nPosX + rDistance * Math.cos(rAngle)));
			m_aryPinionGear[i].setPosY((int)(m_ringGear.m_nPosY + rDistance * Math.sin(rAngle)));
			m_aryPinionGear[i].setSize(rPinionSize);
		}
	}

	//時間rTime（ミリ秒）だけ回転させる
	public void move(double rTime)
	{
		// Multiplying rpm by this factor gives radians, since a minute is 60000 ms and a turn is
		// 2π. For example, 1000 rpm for 30 ms gives 2π·1000·30/60000 = π, half a turn.
		double rRate = 2 * Math.PI * rTime / 60000;
		m_ringGear.m_rAngle += m_rRingGearSpeed * rRate;
		m_sunGear.m_rAngle += m_rSunGearSpeed * rRate;
		m_rCarrierAngle += m_rPlaCarrierSpeed * rRate;

		//ピニオンギアはサンギアとリングギアの上を滑らずに転がる
		for (int i = 0; i < m_aryPinionGear.length; i++)
		{
			// A pinion turns with the carrier, plus its rolling on the sun: the carrier's speed
			// relative to the sun, scaled by the ratio of sun radius to pinion radius.
			m_aryPinionGear[i].m_rAngle += (m_rPlaCarrierSpeed + (m_rPlaCarrierSpeed - m_rSunGearSpeed)
				* m_sunGear.m_rSize / m_aryPinionGear[i].m_rSize) * rRate;
		}
		// Needed because the carrier angle just changed.
		placePinionGears();
	}

	//描画
	public void draw(Graphics g)
	{
		// The ring is drawn first and the arms last, so sun, pinions and carrier stay visible over
		// it.
		m_ringGear.draw(g);
		m_sunGear.draw(g);
		for (int i = 0; i < m_aryPinionGear.length; i++)
		{
			m_aryPinionGear[i].draw(g);
		}

		//キャリア（中心から各ピニオンギアの中心への腕）を描画
		g.setColor(Color.red);
		g.fillOval(m_ringGear.m_nPosX - 4, m_ringGear.m_nPosY - 4, 8, 8);
		for (int i = 0; i < m_aryPinionGear.length; i++)
		{
			// Three lines offset in x and three offset in y thicken each arm to about three
			// pixels.
			for (int d = -1; d <= 1; d++)
			{
				g.drawLine(m_ringGear.m_nPosX + d, m_ringGear.m_nPosY,
					m_aryPinionGear[i].m_nPosX + d, m_aryPinionGear[i].m_nPosY);
				g.drawLine(m_ringGear.m_nPosX, m_ringGear.m_nPosY + d,
					m_aryPinionGear[i].m_nPosX, m_aryPinionGear[i].m_nPosY + d);
			}
			g.fillOval(m_aryPinionGear[i].m_nPosX - 3, m_aryPinionGear[i].m_nPosY - 3, 6, 6);
		}
	}
}
