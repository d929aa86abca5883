/*
 * Draws one spur gear as a two-colour disc plus one four-point polygon per tooth, placed by its
 * centre, pitch radius, tooth count, tooth depth and rotation angle. The setters only store
 * values, and draw reads them all on each call. rotateX and rotateY add the current rotation angle
 * to every tooth point, so changing m_rAngle between draws turns the picture. Disc and teeth on
 * one side of the gear use m_color1 and on the other side m_color2, which makes the turning
 * visible.
 */
package lannovia.gear;

import java.awt.Color;
import java.awt.Graphics;

//歯車（平歯車）クラス
class Gear
{
	//中心座標
	int m_nPosX = 0;
	int m_nPosY = 0;

	//ピッチ円半径
	double m_rSize = 0;

	//歯数
	int m_nGearCount = 1;

	//歯深さ
	int m_nGearDepth = 0;

	//回転角（ラジアン）
	double m_rAngle = 0;

	//前半，後半の色
	Color m_color1 = Color.gray;
	Color m_color2 = Color.lightGray;

	//コンストラクタ（初期化のみ）
	Gear()
	{
	}

	//中心X座標の設定
	void setPosX(int nX)
	{
		m_nPosX = nX;
	}

	//中心Y座標の設定
	void setPosY(int nY)
	{
		m_nPosY = nY;
	}

	//半径の設定
	void setSize(double rSize)
	{
		m_rSize = rSize;
	}

	//歯数の設定
	void setGearCount(int nCount)
	{
		m_nGearCount = nCount;
	}

	//歯数の取得
	int getGearCount()
	{
		return m_nGearCount;
	}

	//歯深さの設定
	void setGearDepth(int nDepth)
	{
		m_nGearDepth = nDepth;
	}

	//半径r，角度rAngle（回転角を加える）の点のX座標
	double rotateX(double r, double rAngle)
	{
		return m_nPosX + r * Math.cos(rAngle + m_rAngle);
	}

	//半径r，角度rAngle（回転角を加える）の点のY座標
	double rotateY(double r, double rAngle)
	{
		return m_nPosY + r * Math.sin(rAngle + m_rAngle);
	}

	//描画
	void draw(final Graphics g)
	{
		int[] aryX = new int[4];
		int[] aryY = new int[4];

		// Teeth reach from half the depth inside the pitch radius to half the depth outside it,
		// e.g. radius 100 and depth 6 give 97 to 103. The body disc is drawn at the inner radius.
		double rToothMaxR = m_rSize + m_nGearDepth / 2.0;
		double rToothMinR = m_rSize - m_nGearDepth / 2.0;
		// Angle taken by one tooth plus its gap, so the tooth count must be positive.
		double rToothPitch = 2.0 * Math.PI / m_nGearCount;

		//歯車本体を前半，後半に分けて描画
		int nStart = 180 - (int)(m_rAngle / (2 * Math.PI) * 360);
		// nStart turns radians into whole degrees, negated because fillArc counts angles
		// counterclockwise on screen while rotateY adds sin downward. The arc from nStart then
		// covers the half where teeth angles lie between 0 and π, so disc and teeth share colours.
		// For example, angle 0 gives 180, the lower half.
		g.setColor(m_color1);
		g.fillArc((int)(m_nPosX - rToothMinR), (int)(m_nPosY - rToothMinR),
					(int)(2 * rToothMinR), (int)(2 * rToothMinR), nStart, 180);
		g.setColor(m_color2);
		g.fillArc((int)(m_nPosX - rToothMinR), (int)(m_nPosY - rToothMinR),
					(int)(2 * rToothMinR), (int)(2 * rToothMinR), nStart + 180, 180);

		//歯を描画（前半（0～π）は色1，後半は色2）
		for (int i = 0; i < m_nGearCount; i++)
		{
			double rAngle = rToothPitch * i;
			// A tooth's colour depends on where its middle lies (start plus half a pitch) in gear
			// coordinates, so each tooth keeps its colour as the gear turns.
			g.setColor(rAngle + rToothPitch / 2 < Math.PI ? m_color1 : m_color2);
			// Each tooth is a trapezoid: root at the start, tip from a quarter to a half pitch,
			// then root again at three quarters. The last quarter is the gap before the next
			// tooth. Points are truncated to ints.
			aryX[0] = (int)rotateX(rToothMinR, rAngle);
			aryY[0] = (int)rotateY(rToothMinR, rAngle);
			aryX[1] = (int)rotateX(rToothMaxR, rAngle + rToothPitch / 4);
			aryY[1] = (int)rotateY(rToothMaxR, rAngle + rToothPitch / 4);
			aryX[2] = (int)rotateX(rToothMaxR, rAngle + rToothPitch / 2);
			aryY[2] = (int)rotateY(rToothMaxR, rAngle + rToothPitch / 2);
			aryX[3] = (int)rotateX(rToothMinR, rAngle + rToothPitch * 3 / 4);
			aryY[3] = (int)rotateY(rToothMinR, rAngle + rToothPitch * 3 / 4);
			g.fillPolygon(aryX, aryY, 4);
		}
	}
}
