/*
 * A Swing panel that shows a live camera feed and saves a square crop of it as a JPEG. The Crop
 * button's first click opens camera 0 and starts DaemonThread, which grabs frames, turns each into
 * a BufferedImage and paints it straight onto the panel with a green guide square. Later clicks
 * pass the latest frame to getCroppedImg, which also toggles painting off and on. The frame,
 * encode buffer and camera handle are outer fields shared by the panel and the thread.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.highgui.Highgui;
import org.opencv.highgui.VideoCapture;

public class CamPanel extends JPanel {
	JPanel videopanel;
	public String HolderID;
	public JButton btn;
	private DaemonThread myThread = null;
	Thread t;
	int count = 0;
	VideoCapture webSource = null;
	Mat frame;
	MatOfByte mem;

	CamPanel() {
		// Loads OpenCV's native library before the Mat objects below are built, since they depend
		// on it.
		System.loadLibrary(Core.NATIVE_LIBRARY_NAME);  
		videopanel = this;
		frame = new Mat();
		mem = new MatOfByte();
		this.setLayout(new BorderLayout());
		btn = new JButton("Crop");
		btn.addActionListener(new ActionListener() { // 按钮事件监听
					public void actionPerformed(ActionEvent e) {
						// The first click starts the camera thread; every later click, once a frame
						// has come, saves a crop to localpic, named after HolderID.
						if (myThread == null)
							viewpot();
						else if (myThread.buff != null) {
							try {
								ImageIO.write(myThread.getCroppedImg(), "jpg",
										new File("localpic//" + HolderID+ ".jpg"));
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}
				});
		btn.setEnabled(false);
		// The "South" constraint puts the button along the bottom edge; the video is painted over
		// the rest of the panel.
		this.add("South", btn);
	}

	public void exitcam() {
		// Halts the capture thread directly; the runnable flag is left as it was.
		t.stop();
	}

	public void viewpot() {
		webSource = new VideoCapture(0); // video capture from
											// video camera
		myThread = new DaemonThread();
		t = new Thread(myThread);
		// As a daemon, the capture thread does not keep the JVM running by itself.
		t.setDaemon(true);
		// Set before start so the loop condition is already true on its first check.
		myThread.runnable = true;
		t.start();

	}

	static public void main(String args[]) {
		CamPanel test = new CamPanel();
		JFrame t = new JFrame();
		t.setSize(640, 500);
		t.add(test);
		t.setVisible(true);
	}


	public class DaemonThread implements Runnable {
		protected volatile boolean runnable = false;
		protected volatile boolean cap = false;
		public BufferedImage buff;

		public void run() {
			synchronized (this) {
				while (runnable) {
					// grab still runs on every pass, but while cap is true the frame is dropped,
					// so the panel keeps showing the last painted image.
					if (webSource.grab()&&!cap) {
						try {

							webSource.retrieve(frame);
							// Encoding to BMP in mem and reading it back through ImageIO converts
							// the OpenCV Mat into a BufferedImage.
							Highgui.imencode(".bmp", frame, mem);
							buff = ImageIO.read(new ByteArrayInputStream(mem
									.toArray()));

							Graphics g = videopanel.getGraphics();

							// For a 640-wide panel the frame is scaled into (0,60)-(640,520) and
							// the guide square sits at (60,60) with side 520; multiplying before
							// dividing limits integer rounding. The colour turns green only if
							// drawImage reports the image fully drawn.
							if (g.drawImage(buff, 0, getWidth() * 120 / 640 / 2,
									getWidth(), getWidth() * 520 / 640, 0, 0,
									buff.getWidth(), buff.getHeight(), null))
								g.setColor(Color.green);

							g.drawRect(getWidth() * 120 / 640 / 2,
									getWidth() * 120 / 640 / 2, getWidth() * 520
											/ 640, getWidth() * 520 / 640);
							g.dispose();

						} catch (Exception ex) {
							ex.printStackTrace();
							System.out.println("Error");
						}
					}
				}
			}
		}

		public BufferedImage getCroppedImg() {
			// Each call flips cap, so alternate calls pause and resume painting; pausing also
			// disables the button.
			cap = !cap;
			if (cap)
				btn.setEnabled(false);
			// Takes a 480x480 region from x=80, y=0; on a 640x480 frame this is the centred
			// square. A smaller frame makes getSubimage throw.
			return buff.getSubimage(80, 0, 480, 480);
		}

		public void endCapturing() {
			runnable = false;
		}

	}
}
