/*
 * Keeps the ring, planetary carrier and sun speeds in rpm tied by S×sun + R×ring = (S+R)×carrier,
 * with S and R the sun and ring tooth counts. Setting the ring or carrier speed recomputes the
 * sun, and setting the sun recomputes the carrier. The value just set and the one left alone are
 * kept, and the third follows. Subclasses supply position, size, drawing and motion.
 */
package lannovia.gear;

import java.awt.Graphics;

//遊星歯車クラス（回転数の関係を扱う）
public abstract class PlanetaryGear
{
	//サンギア，リングギアの歯数
	int m_nSunGearTeeth;
	int m_nRingGearTeeth;

	//リングギア，プラネタリキャリア，サンギアの回転数（rpm）
	double m_rRingGearSpeed = 0;
	double m_rPlaCarrierSpeed = 0;
	double m_rSunGearSpeed = 0;

	//コンストラクタ（サンギア，リングギアの歯数を指定）
	PlanetaryGear(int nSunGearTeeth, int nRingGearTeeth)
	{
		m_nSunGearTeeth = nSunGearTeeth;
		m_nRingGearTeeth = nRingGearTeeth;
	}

	//中心X座標の設定
	public abstract void setPosX(int nX);

	//中心Y座標の設定
	public abstract void setPosY(int nY);

	//大きさ（リングギアの半径）の設定
	public abstract void setSize(double rSize);

	//描画
	public abstract void draw(Graphics g);

	//時間rTime（ミリ秒）だけ回転させる
	public abstract void move(double rTime);

	//リングギア回転数の取得
	public double getRingGearSpeed()
	{
		return m_rRingGearSpeed;
	}

	//リングギア回転数の設定（キャリアはそのまま，サンギアが従う）
	public void setRingGearSpeed(double rSpeed)
	{
		m_rRingGearSpeed = rSpeed;
		followSunGear();
	}

	//プラネタリキャリア回転数の取得
	public double getPlaCarrierSpeed()
	{
		return m_rPlaCarrierSpeed;
	}

	//プラネタリキャリア回転数の設定（リングギアはそのまま，サンギアが従う）
	public void setPlaCarrierSpeed(double rSpeed)
	{
		m_rPlaCarrierSpeed = rSpeed;
		followSunGear();
	}

	//サンギア回転数の取得
	public double getSunGearSpeed()
	{
		return m_rSunGearSpeed;
	}

	//サンギア回転数の設定（リングギアはそのまま，キャリアが従う）
	public void setSunGearSpeed(double rSpeed)
	{
		m_rSunGearSpeed = rSpeed;
		// Relation solved for the carrier, e.g. S=30, R=78, sun 50 and ring 300 give
		// (1500+23400)/108 ≈ 230.6.
		m_rPlaCarrierSpeed = (m_nSunGearTeeth * m_rSunGearSpeed + m_nRingGearTeeth * m_rRingGearSpeed)
			/ (m_nSunGearTeeth + m_nRingGearTeeth);
	}

	//S×サンギア + R×リングギア = (S + R)×キャリア からサンギア回転数を求める
	private void followSunGear()
	{
		// For example, carrier 0 and ring 300 with S=30, R=78 give (0 - 23400)/30 = -780. The sun
		// tooth count must not be 0.
		m_rSunGearSpeed = ((m_nSunGearTeeth + m_nRingGearTeeth) * m_rPlaCarrierSpeed
			- m_nRingGearTeeth * m_rRingGearSpeed) / m_nSunGearTeeth;
	}
}
