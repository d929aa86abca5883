/*
 * An AWT applet, also runnable as a desktop window through main, that simulates a planetary gear
 * set and lets the user drive its ring gear, planet carrier and sun gear. The gear-change handler
 * reads the tooth counts and pinion count from the bottom panel and builds a PlanetaryGearW from
 * them. It then fits the offscreen image and the gear geometry to the centre panel. Each of the
 * three vertical sliders on the right sets its own member's speed on the shared gear object, reads
 * back the speeds the gear computes and copies them into other sliders and the rpm labels. Drawing
 * goes through an offscreen image cleared to white, and paint, draw, move and resize are
 * synchronized on the applet so they never interleave. start() must build the gear before reading
 * speeds or starting the run thread, which stop() ends with stopRequest.
 */
package lannovia.plageartest;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import lannovia.gear.PlanetaryGear;
import lannovia.gear.PlanetaryGearW;
import lannovia.uiext.Slider;
import lannovia.uiext.event.ChangeEvent;
import lannovia.uiext.event.ChangeListener;

/**
 * <p>タイトル: 遊星歯車テストアプレット</p>
 * <p>説明: 遊星歯車の力学的性能のシミュレーション用アプレット</p>
 *
 */
public class PlaGearTestW extends Applet{

	//シミュレーション対象の遊星歯車
	PlanetaryGear m_plaGear = null;

	//Graphics作業用のオフスクリーンイメージ
	Image m_img;

	//オフスクリーンイメージのサイズ
	int m_nImageWidth = 200;
	/**
	 * Current offscreen image size. resize() sets these to the centre panel's size, and paint and
	 * draw clear exactly this area before drawing the gear.
	 */
	int m_nImageHeight = 200;

	/**
	 * Created and started in start() with this applet, and asked to finish in stop(); each start()
	 * makes a new thread.
	 */
	PlaGearRunThread m_threadRun;

	boolean m_bSliderOperation = false;

    /**
     * Set to true by main before init(), so getParameter reads system properties instead of applet
     * tag parameters.
     */
    boolean isStandalone = false;
    /**Get a parameter value*/
    public String getParameter(String key, String def) {
        // Standalone runs look the key up in system properties. Inside a browser the applet
        // parameter is used, and def is returned when the parameter is absent.
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }
    /**Construct the applet*/
    public PlaGearTestW() {
    }
    /**Initialize the applet*/
    public void init() {
        try  {
            // Any exception while building the components is only printed, so the applet can keep
            // running with a partly built layout.
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

	BorderLayout borderLayout1 = new BorderLayout();
	Panel panel1 = new Panel();
	Panel panel2 = new Panel();
	/**
	 * Fills the CENTER region. Its size, not the applet's, decides the offscreen image size and
	 * the gear's position in resize().
	 */
	Panel pnlPlanetaryGear = new Panel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Button btRingGearStop = new Button();
	Button btPlaCarrierStop = new Button();
	Button btSunGearStop = new Button();
	Label lbRingGear = new Label();
	Label lbRingGearSpeed = new Label();
	Label lbPlanetaryCarrier = new Label();
	Label lbPlanetaryCarrierSpeed = new Label();
	Label lbSunGear = new Label();
	Label lbSunGearSpeed = new Label();
	Label lbRingGearTeeth = new Label();
	TextField txRingGear = new TextField();
	Label lbSunGearTeeth = new Label();
	TextField txSunGear = new TextField();
	Label lbPinionGearTeeth = new Label();
	TextField txPinionGear = new TextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Label lbPinionGearNumber = new Label();
	Button btGearChange = new Button();
	/**
	 * The three speed sliders share the range -10000 to 10000 and drive the ring, carrier and sun
	 * speeds through the stateChanged handlers below.
	 */
	Slider sliPlanetaryCarrier = new Slider();
	Slider sliRingGear = new Slider();
	Slider sliSunGear = new Slider();
	TextField txPinionGearNumber = new TextField();
	/**
	 * Shows the message of the last gear-change failure, and is cleared to an empty string when a
	 * gear is built.
	 */
	Label lbStatus = new Label();
    //Component initialization
    private void jbInit() throws Exception  {
        this.setLayout(borderLayout1);
        panel2.setLayout(gridBagLayout1);
        btRingGearStop.setLabel("停止");
        btRingGearStop.addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent e)
			{
				btRingGearStop_actionPerformed(e);
			}
        });
        btPlaCarrierStop.setLabel("停止");
        btPlaCarrierStop.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				btPlaCarrierStop_actionPerformed(e);
			}
		});

        btSunGearStop.setLabel("停止");
        btSunGearStop.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				btSunGearStop_actionPerformed(e);
			}
		});

        lbRingGear.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbRingGear.setForeground(new Color(0, 191, 0));
        lbRingGear.setText("リングギア");
        lbRingGearSpeed.setAlignment(Label.RIGHT);
        lbRingGearSpeed.setForeground(new Color(0, 191, 0));
        lbRingGearSpeed.setText("0rpm");
        lbPlanetaryCarrier.setFont(new Font("Dialog", Font.PLAIN, 8));
        lbPlanetaryCarrier.setForeground(Color.red);
        lbPlanetaryCarrier.setText("プラネタリキャリア");
        lbPlanetaryCarrierSpeed.setAlignment(Label.RIGHT);
        lbPlanetaryCarrierSpeed.setForeground(Color.red);
        lbPlanetaryCarrierSpeed.setText("0rpm");
        lbSunGear.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbSunGear.setForeground(Color.blue);
        lbSunGear.setText("サンギア");
        lbSunGearSpeed.setAlignment(Label.RIGHT);
        lbSunGearSpeed.setForeground(Color.blue);
        lbSunGearSpeed.setText("0rpm");
        lbRingGearTeeth.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbRingGearTeeth.setForeground(new Color(0, 191, 0));
        lbRingGearTeeth.setText("リングギア歯数");
        // The default tooth counts 78 and 30, with the pinion count of 12 below, match the
        // automatic suggestion (78 - 30) / 2 / 2 = 12 made by the key handlers.
        txRingGear.setText("78");
        // The adapter is given this applet, so it can reach the handler methods and fields defined
        // here.
        txRingGear.addKeyListener(new PlaGearTestW_txRingGear_keyAdapter(this));
        lbSunGearTeeth.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbSunGearTeeth.setForeground(Color.blue);
        lbSunGearTeeth.setText("サンギア歯数");
        txSunGear.setText("30");
        txSunGear.addKeyListener(new PlaGearTestW_txSunGear_keyAdapter(this));

        lbPinionGearTeeth.setBackground(Color.orange);
        lbPinionGearTeeth.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbPinionGearTeeth.setForeground(Color.darkGray);
        lbPinionGearTeeth.setText("ピニオンギア歯数");
        txPinionGear.setText("12");
        txPinionGear.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				txPinionGear_actionPerformed(e);
			}
		});
        txPinionGear.addKeyListener(new PlaGearTestW_txPinionGear_keyAdapter(this));
        panel1.setLayout(gridBagLayout2);
        lbPinionGearNumber.setBackground(Color.orange);
        lbPinionGearNumber.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbPinionGearNumber.setForeground(Color.darkGray);
        lbPinionGearNumber.setText("ピニオンギア個数");
        btGearChange.setFont(new Font("Dialog", Font.PLAIN, 12));
        btGearChange.setLabel("ギア変更");
        btGearChange.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				btGearChange_actionPerformed(e);
			}
		});
        // All three sliders get the same range and ticks: a major tick every 2000 and a minor tick
        // every 1000, from -10000 to 10000.
        sliPlanetaryCarrier.setMaximum(10000);
        sliPlanetaryCarrier.setMinimum(-10000);
        sliPlanetaryCarrier.setMajorTickSpacing(2000);
        sliPlanetaryCarrier.setMinorTickSpacing(1000);
        sliPlanetaryCarrier.setPrintLabel(true);
        sliPlanetaryCarrier.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				sliPlanetaryCarrier_stateChanged(e);
			}
		});
        sliPlanetaryCarrier.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				sliPlanetaryCarrier_stateChanged(e);
			}
		});

        sliRingGear.setMaximum(10000);
        sliRingGear.setMinimum(-10000);
        sliRingGear.setMajorTickSpacing(2000);
        sliRingGear.setMinorTickSpacing(1000);
        sliRingGear.setPrintLabel(true);
        sliRingGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliRingGear_stateChanged(e);
			}
		});
        sliRingGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliRingGear_stateChanged(e);
			}
		});
        sliRingGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliRingGear_stateChanged(e);
			}
		});
        sliRingGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliRingGear_stateChanged(e);
			}
		});
        sliRingGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliRingGear_stateChanged(e);
			}
		});

        sliSunGear.setMaximum(10000);
        sliSunGear.setMinimum(-10000);
        sliSunGear.setMajorTickSpacing(2000);
        sliSunGear.setMinorTickSpacing(1000);
        sliSunGear.setPrintLabel(true);
        sliSunGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliSunGear_stateChanged(e);
			}
		});
        sliSunGear.addChangeListener(new ChangeListener()
		{


			public void stateChanged(ChangeEvent e)
			{
				sliSunGear_stateChanged(e);
			}
		});
        // The default of 4 pinions is read, together with the three tooth counts, when start()
        // builds the first gear.
        txPinionGearNumber.setText("4");
        txPinionGearNumber.addKeyListener(new KeyAdapter()
		{

			public void keyReleased(KeyEvent e)
			{
				txPinionGearNumber_keyReleased(e);
			}
		});
        lbStatus.setFont(new Font("Dialog", Font.PLAIN, 12));
        lbStatus.setText(" ");
        this.setBackground(Color.white);
        // Component events on the applet end up in this_componentResized, which rebuilds the
        // offscreen image for the new panel size.
        this.addComponentListener(new PlaGearTestW_this_componentAdapter(this));
        pnlPlanetaryGear.setBackground(Color.white);
        panel2.setBackground(Color.white);
        panel1.setBackground(Color.white);
        // panel1 (bottom) holds the ring, sun and pinion tooth inputs in row 0, the pinion count
        // and the change button in row 1, and the status label across all six columns in row 2.
        this.add(panel1, BorderLayout.SOUTH);
        panel1.add(lbRingGearTeeth,       new GridBagConstraints(0, 0, 1, 4, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel1.add(lbSunGearTeeth,       new GridBagConstraints(2, 0, 1, 5, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel1.add(txSunGear,      new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 0));
        panel1.add(lbPinionGearTeeth,       new GridBagConstraints(4, 0, 1, 5, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel1.add(txPinionGear,      new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 0));
        panel1.add(lbPinionGearNumber,       new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 32, 0));
        panel1.add(txRingGear,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 0));
        panel1.add(txPinionGearNumber,      new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 0));
        panel1.add(btGearChange,     new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel1.add(lbStatus,      new GridBagConstraints(0, 2, 6, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // panel2 (right) is a three-column grid with ring in column 0, carrier in column 1 and sun
        // in column 2. Each column has its slider in row 0, name in row 1, rpm label in row 2 and
        // stop button in row 3.
        this.add(panel2, BorderLayout.EAST);
        panel2.add(btPlaCarrierStop,    new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(btRingGearStop,    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(btSunGearStop,    new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(lbRingGear,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(lbRingGearSpeed,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(lbPlanetaryCarrier,      new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(lbPlanetaryCarrierSpeed,     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(lbSunGear,     new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(lbSunGearSpeed,    new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel2.add(sliPlanetaryCarrier,      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 15, 70));
        panel2.add(sliRingGear,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 3, 0, 0), 15, 70));
        panel2.add(sliSunGear,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 15, 70));
        this.add(pnlPlanetaryGear, BorderLayout.CENTER);
    }
    //Start the applet
    public void start() {
    	// A first 200x200 image exists before any drawing. The gear-change call below runs
    	// resize(), which replaces it with one sized to the centre panel.
    	m_img = this.createImage(200, 200);
    	// Called with a null event to build the gear from the default field values. This must come
    	// before showSpeed, which dereferences m_plaGear.
    	btGearChange_actionPerformed(null);
    	m_threadRun = new PlaGearRunThread(this);
    	m_threadRun.start();
    	showSpeed();
    }
    //Stop the applet
    public void stop() {
    	// Only requests the thread to end; start() creates a fresh thread the next time the applet
    	// starts.
    	m_threadRun.stopRequest();
    }
    //Destroy the applet
    public void destroy() {
    }
    //Get Applet information
    public String getAppletInfo() {
        return "遊星歯車テストアプレット version 1.1.0";
    }
    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }
    //Main method
    public static void main(String[] args) {
        PlaGearTestW applet = new PlaGearTestW();
        applet.isStandalone = true;
        // Anonymous Frame whose setTitle also enables window events. That lets processWindowEvent
        // see WINDOW_CLOSING and exit the JVM.
        Frame frame = new Frame() {
            //Exit when the window is closing
            protected void processWindowEvent( WindowEvent e) {
                super.processWindowEvent(e);
                if (e.getID() == WindowEvent.WINDOW_CLOSING) {
                    System.exit(0);
                }
            }
            //Set the frame title
            public synchronized void setTitle(String title) {
                super.setTitle(title);
                enableEvents(AWTEvent.WINDOW_EVENT_MASK);
            }
        };
        frame.setTitle("遊星歯車・テストアプレット");
        frame.add(applet, BorderLayout.CENTER);
        // main drives the applet life cycle itself, calling init before the frame is shown and
        // start after it.
        applet.init();
        frame.setSize(640,480);
        //Center the frame
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Centres the window. For example, a 1920x1080 screen and the 640x480 frame give a
        // location of (640, 300).
        frame.setLocation((d.width - frameSize.width) / 2, (d.height - frameSize.height) / 2);
        frame.setVisible(true);
        applet.start();
    }

    /**
     * Synchronized with move and resize, so the gear is not drawn while its state or the image is
     * being replaced. Does nothing until a gear exists.
     */
    public synchronized void paint(Graphics g) {
    	super.paint(g);
    	if (m_plaGear != null) {
    		Graphics g2 = m_img.getGraphics();
	    	g2.setColor(Color.white);
	    	// Clears only the m_nImageWidth by m_nImageHeight area of the offscreen image before
	    	// the gear draws itself, then copies the image to the applet origin.
	    	g2.fillRect(0, 0, m_nImageWidth, m_nImageHeight);
	    	m_plaGear.draw(g2);
	    	try {
	    		// Any exception from drawImage is swallowed, so one failed blit does not break
	    		// later repaints.
	    		g.drawImage(m_img, 0, 0, null);
	    	} catch (Exception e) {};
    	}
    }

    /**
     * Scales the elapsed time by 1/200 before handing it to the gear. For example, 1000 becomes
     * 5.0. m_plaGear must not be null here.
     */
    public synchronized void move(long nElapsedTime) {
    	m_plaGear.move(nElapsedTime / 200.0 );
    }

    /**
     * Same offscreen sequence as paint, but onto a caller-supplied Graphics, with no super.paint
     * call and no exception guard.
     */
    public synchronized void draw(Graphics g) {
    	if (m_plaGear != null) {
	    	Graphics g2 = m_img.getGraphics();
	    	g2.setColor(Color.white);
	    	g2.fillRect(0, 0, m_nImageWidth, m_nImageHeight);
	    	m_plaGear.draw(g2);
	    	g.drawImage(m_img, 0, 0, null);
    	}
    }

    /**
     * Overload with no arguments, separate from Component's resize(int, int). It sizes the
     * offscreen image and recentres and rescales the gear.
     */
    public synchronized void resize() {
    	// The product is zero when either side is zero, for example before layout. In that case a
    	// 100x100 image is used.
    	if (pnlPlanetaryGear.getSize().width * pnlPlanetaryGear.getSize().height != 0) {
    		m_nImageWidth = pnlPlanetaryGear.getSize().width;
    		m_nImageHeight = pnlPlanetaryGear.getSize().height;
    	} else {
    		m_nImageWidth = 100;
    		m_nImageHeight = 100;
    	};
    	m_img = this.createImage(m_nImageWidth, m_nImageHeight);
    	// Gear size is 0.8 times half the shorter image side, with a floor of 50. A 300x200 panel
    	// gives 200 * 0.8 / 2 = 80, centred at (150, 100). The 100x100 fallback gives 40, which is
    	// raised to 50.
    	double dbTempGearSize =
    		(m_nImageWidth < m_nImageHeight ?  m_nImageWidth : m_nImageHeight) * 0.8 / 2;
    	if (dbTempGearSize < 50)
    		dbTempGearSize = 50;
    	// When no gear has been built yet, only the image is replaced.
    	if (m_plaGear !=  null){
    		m_plaGear.setPosX(m_nImageWidth  / 2);
    		m_plaGear.setPosY(m_nImageHeight / 2);
        	m_plaGear.setSize(dbTempGearSize);
    	}
    }

    /**
     * Reads all three speeds from m_plaGear, so it needs a built gear.
     */
    public void showSpeed() {
    	// x - x % 10.0 cuts each speed toward zero to a multiple of ten. 123.7 shows "120rpm" and
    	// -123.7 shows "-120rpm".
    	lbRingGearSpeed.setText(
    		String.valueOf((int) (m_plaGear.getRingGearSpeed() - m_plaGear.getRingGearSpeed() % 10.0)) + "rpm");
    	lbPlanetaryCarrierSpeed.setText(
    		String.valueOf((int) (m_plaGear.getPlaCarrierSpeed() - m_plaGear.getPlaCarrierSpeed() % 10.0)) + "rpm");
    	lbSunGearSpeed.setText(
    		String.valueOf((int) (m_plaGear.getSunGearSpeed() - m_plaGear.getSunGearSpeed() % 10.0)) + "rpm");

    }

	void btGearChange_actionPerformed(ActionEvent e)
	{
		int nRingGearTeeth = 0;
		int nSunGearTeeth = 0;
		int nPinionGearTeeth = 0;
		int nPinionGearNumber = 0;
		// The inner try stops at the first unparsable field. That field and any after it stay 0,
		// so the zero checks below report the first bad field as a status message.
		try {
			try {
				nRingGearTeeth = Integer.parseInt(txRingGear.getText());
				nSunGearTeeth = Integer.parseInt(txSunGear.getText());
				nPinionGearTeeth = Integer.parseInt(txPinionGear.getText());
				nPinionGearNumber = Integer.parseInt(txPinionGearNumber.getText());
			} catch (RuntimeException e1) {
			}
			// Only zero is rejected. Negative counts reach the PlanetaryGearW constructor
			// unchanged.
			if (nRingGearTeeth == 0) throw new Exception("リングギア歯数の値が不正です");
			if (nSunGearTeeth == 0) throw new Exception("サンギア歯数の値が不正です");
			if (nPinionGearTeeth == 0) throw new Exception("ピニオンギア歯数の値が不正です");
			if (nPinionGearNumber == 0) throw new Exception("ピニオンギア個数の値が不正です");
			// The gear is replaced only when all checks pass. On failure the previous gear, or
			// null on the first call, is kept.
			this.m_plaGear = new PlanetaryGearW(
				130, 130, 100, nSunGearTeeth,  nPinionGearTeeth, nRingGearTeeth, 6, nPinionGearNumber);
			lbStatus.setText("");

		} catch (Exception e2) {
			// Shows the message of the failing check, or of an exception from the constructor, in
			// the status label.
			lbStatus.setText(e2.getMessage());
			e2.printStackTrace();

		}
		// Runs whether or not a new gear was built, fitting the image and the current gear to the
		// centre panel.
		resize();
		// Sliders go back to zero so they start from a known position for the new gear, and the
		// result is repainted at once.
		sliRingGear.setValue(0);
		sliPlanetaryCarrier.setValue(0);
		sliSunGear.setValue(0);
		this.paint(getGraphics());

	}

	/**
	 * スライダー変更処理の再入を防ぐためのフラグ。
	 */
	boolean m_bOnSliderChanging = false;
	void sliRingGear_stateChanged(ChangeEvent e)
	{
		// The flag is always cleared in finally, so an exception from the gear cannot leave every
		// slider ignored.
		if (m_bOnSliderChanging == false) {
			m_bOnSliderChanging = true;
			try {
				// After the ring speed is set, the carrier and sun speeds are read back from the
				// gear and shown on their sliders.
				m_plaGear.setRingGearSpeed(sliRingGear.getValue());
				// Adding 0.5 before the int cast rounds positive speeds, for example 12.6 becomes
				// 13. Negative speeds are not rounded the same way: -12.6 becomes (int) -12.1,
				// which is -12.
				sliPlanetaryCarrier.setValue((int) (m_plaGear.getPlaCarrierSpeed() + 0.5));
				sliSunGear.setValue((int) (m_plaGear.getSunGearSpeed() + 0.5));
				showSpeed();
			} finally {
				m_bOnSliderChanging = false;
			}
		}

	}

	void sliPlanetaryCarrier_stateChanged(ChangeEvent e)
	{
		if (m_bOnSliderChanging == false) {
			m_bOnSliderChanging = true;
			try {
				// Moving the carrier slider updates only the sun slider; the ring slider is left
				// where it is.
				m_plaGear.setPlaCarrierSpeed(sliPlanetaryCarrier.getValue());
				sliSunGear.setValue((int) (m_plaGear.getSunGearSpeed() + 0.5));
				showSpeed();

			} finally {
				m_bOnSliderChanging = false;
			}
		}

	}

	void sliSunGear_stateChanged(ChangeEvent e)
	{
		if (m_bOnSliderChanging == false) {
			m_bOnSliderChanging = true;
			try {
				// Moving the sun slider updates only the carrier slider; the ring slider is left
				// where it is.
				m_plaGear.setSunGearSpeed(sliSunGear.getValue());
				sliPlanetaryCarrier.setValue((int) (m_plaGear.getPlaCarrierSpeed() + 0.5));
				showSpeed();
			} finally {
				m_bOnSliderChanging = false;
			}
		}

	}

	void btRingGearStop_actionPerformed(ActionEvent e)
	{
		// Stops the ring by setting its speed to 0, then mirrors the resulting ring and sun speeds
		// on their sliders. The int cast truncates toward zero instead of rounding.
		m_plaGear.setRingGearSpeed(0.0);
		sliRingGear.setValue((int) m_plaGear.getRingGearSpeed());
		sliSunGear.setValue((int) m_plaGear.getSunGearSpeed());
		showSpeed();

	}

	void btPlaCarrierStop_actionPerformed(ActionEvent e)
	{
		// Stops the carrier, then mirrors the carrier speed and the recomputed sun speed on their
		// sliders.
		m_plaGear.setPlaCarrierSpeed(0.0);
		sliPlanetaryCarrier.setValue((int) m_plaGear.getPlaCarrierSpeed());
		sliSunGear.setValue((int) m_plaGear.getSunGearSpeed());
		showSpeed();
	}
	void btSunGearStop_actionPerformed(ActionEvent e)
	{
		// Stops the sun gear, then mirrors the sun speed and the recomputed carrier speed on their
		// sliders.
		m_plaGear.setSunGearSpeed(0.0);
		sliSunGear.setValue((int) m_plaGear.getSunGearSpeed());
		sliPlanetaryCarrier.setValue((int) m_plaGear.getPlaCarrierSpeed());
		showSpeed();
	}

	void txRingGear_keyReleased(KeyEvent e)
	{
		try {
			int nRingGear =Integer.parseInt(txRingGear.getText());
			int nSunGear =Integer.parseInt(txSunGear.getText());
			// Suggests a pinion tooth count of (ring - sun) / 2 / 2 using integer division. 78 and
			// 30 give 48 / 2 / 2 = 12. Text that is not a number leaves the pinion field
			// unchanged.
			txPinionGear.setText(String.valueOf((nRingGear - nSunGear) / 2 / 2));
		} catch  (Exception e1) {
		}

	}

	void txSunGear_keyReleased(KeyEvent e)
	{
		try {
			int nRingGear =Integer.parseInt(txRingGear.getText());
			int nSunGear =Integer.parseInt(txSunGear.getText());
			// Same suggestion as for the ring field, so editing either count keeps the pinion
			// field in step.
			txPinionGear.setText(String.valueOf((nRingGear - nSunGear) / 2 / 2));
		} catch  (Exception e1) {
		}

	}

	void txPinionGear_keyReleased(KeyEvent e)
	{
	}

	void txPinionGearNumber_keyReleased(KeyEvent e)
	{
	}

	void txPinionGear_actionPerformed(ActionEvent e)
	{
	}

	void this_componentResized(ComponentEvent e)
	{
		// Only rebuilds the image and the gear geometry for the new panel size; the new size
		// appears on screen at the next paint.
		resize();
	}
}
