/*
 * Draws a ring gear with AWT: a band split into two coloured halves, a light grey inner disc, then
 * teeth as four-point polygons around the circle. Teeth in the first half-turn take the first
 * colour and the rest the second; centre, radii, tooth data, rotation and colours come from
 * inherited Gear state.
 */
package lannovia.gear;

import java.awt.Color;
import java.awt.Graphics;

//円環（歯車）クラス
public class RingGear extends Gear
{
	//環の幅
	int m_nWidth = 20;

	//コンストラクタ（初期化のみ）
	public RingGear()
	{
	}

	//コンストラクタ（中心座標，半径，歯数，歯深さを指定）
	public RingGear(int nX, int nY, int nSize, int nTeeth, int nDepth) 
	{
		setPosX(nX);
		setPosY(nY);
		setSize(nSize);
		setGearCount(nTeeth);
		setGearDepth(nDepth);
	}

	//描画
	public void draw(final Graphics g)
	{
		int nTeeth = m_nGearCount;

		int[] aryX = new int[4];
		int[] aryY = new int[4];

		// Tip and root radii lie half the tooth depth either side of m_rSize, e.g. size 100 with
		// depth 10 gives 105 and 95.
		double rToothMaxR = m_rSize + m_nGearDepth / 2.0;
		double rToothMinR = m_rSize - m_nGearDepth / 2.0;
		double rToothPitch = 2.0 * Math.PI / nTeeth;

		//歯車底面を描画
		g.setColor(m_color1);
		// The start angle turns the colour split with m_rAngle in whole degrees, e.g. a rotation
		// of π/2 starts this half at 90.
		g.fillArc((int)(m_nPosX - rToothMaxR - m_nWidth / 2), 
					(int)(m_nPosY - rToothMaxR - m_nWidth / 2),
					(int)(2 * rToothMaxR + m_nWidth),
					(int)(2 * rToothMaxR + m_nWidth),
					180 - (int)(m_rAngle / (2 * Math.PI) * 360),
					180);

		g.setColor(m_color2);
		g.fillArc((int)(m_nPosX - rToothMaxR - m_nWidth / 2), 
					(int)(m_nPosY - rToothMaxR - m_nWidth / 2),
					(int)(2 * rToothMaxR + m_nWidth),
					(int)(2 * rToothMaxR + m_nWidth),
					360 - (int)(m_rAngle / (2 * Math.PI) * 360),
					180);

		//歯車上面（外周）を描画
		g.setColor(Color.lightGray);
		g.drawArc((int)(m_nPosX - rToothMaxR - m_nWidth / 2), 
					(int)(m_nPosY - rToothMaxR - m_nWidth / 2),
					(int)(2 * rToothMaxR + m_nWidth),
					(int)(2 * rToothMaxR + m_nWidth),
					0, 360);

		//歯車上面（内周）を描画
		g.setColor(Color.lightGray);
		g.fillArc((int)(m_nPosX - rToothMaxR), 
					(int)(m_nPosY - rToothMaxR),
					(int)(2 * rToothMaxR),
					(int)(2 * rToothMaxR),
					0, 360);

		//前半（0～π）の歯を描画
		g.setColor(m_color1);
		double rAngle = 0;
		double rX1 = rotateX(rToothMaxR, rAngle);
		double rY1 = rotateY(rToothMaxR, rAngle);
		aryX[2] = (int)rX1;
		aryY[2] = (int)rY1;

		// The tolerance keeps floating-point drift in rAngle from adding one more tooth when the
		// sum lands just below π.
		while(rAngle < Math.PI - 0.000001)
		{
			aryX[0] = aryX[2];
			aryY[0] = aryY[2];
			aryX[1] = (int)rotateX(rToothMinR, rAngle + rToothPitch / 2);
			aryY[1] = (int)rotateY(rToothMinR, rAngle + rToothPitch / 2);
			aryX[2] = (int)rotateX(rToothMaxR, rAngle + rToothPitch);
			aryY[2] = (int)rotateY(rToothMaxR, rAngle + rToothPitch);
			aryX[3] = (int)rotateX(rToothMaxR + 4, rAngle + rToothPitch / 2);
			aryY[3] = (int)rotateY(rToothMaxR + 4, rAngle + rToothPitch / 2);
			g.fillPolygon(aryX, aryY, 4);
			rAngle += rToothPitch;
		}

		//後半の歯を描画（歯数が奇数なら境界の歯の後半を塗り直す）
		g.setColor(m_color2);
		// For 5 teeth the last tooth drawn spans 144 to 216 degrees; swapping in a tip point at
		// 180 makes a triangle that repaints its 180 to 216 part in the second colour.
		if (getGearCount() % 2 == 1)
		{
			double rX = rotateX(rToothMaxR, rAngle - rToothPitch / 2);
			double rY = rotateY(rToothMaxR, rAngle - rToothPitch / 2);
			aryX[0] = (int)rX;
			aryY[0] = (int)rY;
			g.fillPolygon(aryX, aryY, 3);
		}
		// The second loop resumes where the first stopped, which is past π for odd counts.
		aryX[2] = (int)rotateX(rToothMaxR, rAngle);
		aryY[2] = (int)rotateY(rToothMaxR, rAngle);
		while(rAngle < Math.PI * 2 - 0.000001)
		{
			aryX[0] = aryX[2];
			aryY[0] = aryY[2];
			aryX[1] = (int)rotateX(rToothMinR, rAngle + rToothPitch / 2);
			aryY[1] = (int)rotateY(rToothMinR, rAngle + rToothPitch / 2);
			aryX[2] = (int)rotateX(rToothMaxR, rAngle + rToothPitch);
			aryY[2] = (int)rotateY(rToothMaxR, rAngle + rToothPitch);
			aryX[3] = (int)rotateX(rToothMaxR + 4, rAngle + rToothPitch / 2);
			aryY[3] = (int)rotateY(rToothMaxR + 4, rAngle + rToothPitch / 2);

			g.fillPolygon(aryX, aryY, 4);

			rAngle += rToothPitch;
		}
	}
}
