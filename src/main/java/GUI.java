/*
 * Builds a centred launcher window with four buttons stacked in one column; the first three each
 * construct an object of another class, and the fourth has no listener. It can also play a sound
 * file, waiting at most five seconds per clip. main just constructs the window.
 */
import ixreDor.SimpleFees;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.UnsupportedLookAndFeelException;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

public class GUI {
	public JFrame frame = new JFrame();
	public JButton bt1 ;
	public JButton bt2 ;
	public JButton bt3 ;
	public JButton bt4 ;
    public GUI()throws ClassNotFoundException,
	InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
    	int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;  
    	int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;  
    	// Centres the 150x500 window; on a 1920x1080 screen the corner lands at (885, 290).
    	frame.setLocation((screenWidth - 150) / 2, (screenHeight - 500) / 2);
    	frame.setTitle("Show Face");  
        frame.setSize(150, 500); 
        frame.setResizable(true) ;
        // Closing this window ends the whole program, including any windows its buttons opened.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        // Four rows by one column; buttons fill rows in the order they are added, so bt1 is at the
        // top and bt4 at the bottom.
        frame.setLayout(new GridLayout(4,1));
        bt1 = new JButton("查找");
        bt1.setFont(new Font("SimHei",Font.BOLD,30));
        bt1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each click constructs a new Inputwindow; no reference to it is kept.
				new Inputwindow() ;
			}
        }) ;
        frame.add(bt1);
        bt2 = new JButton("卡注册");
        bt2.setFont(new Font("SimHei",Font.BOLD,30));
        bt2.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				new simpleRegCard() ;
				
			}
        }) ;
        bt3 = new JButton("缴费");
        bt3.setFont(new Font("SimHei",Font.BOLD,30));
        bt3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				new SimpleFees();
			}
        });
        // No listener is attached, so clicking this button does nothing.
        bt4 = new JButton("buton4");

        frame.add(bt2) ;
        frame.add(bt3) ;
        frame.add(bt4) ;
        
       

        frame.setVisible(true) ;
        
    }
    
    public void voicePlay(String voiceFile) throws IOException{	
    	FileInputStream soundFile = new FileInputStream(voiceFile);
        AudioStream soundStream = new AudioStream(soundFile);
      
		// 播放读取的音频流
	    play(soundStream);
	    // The file is closed only after play returns, so it stays open for the whole playback
	    // wait.
	    soundFile.close();
	 }
	// 声音播放函数
		public synchronized  void play(AudioStream as) {
			AudioPlayer.player.start(as);
			try {
				// Waits at most 5000 ms on the shared player thread before stopping this stream,
				// so a clip longer than five seconds is cut off there; an interrupt only ends the
				// wait early.
				AudioPlayer.player.join(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			AudioPlayer.player.stop(as);
		}
   

    public static void main(String[] args)  throws ClassNotFoundException,
	InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
	  new GUI();

    }


}
