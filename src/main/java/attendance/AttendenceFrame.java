package attendance;

import java.awt.BorderLayout;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Main window: the attendance panel on the left and the roll-call panel in the centre. Closing it
 * exits the whole program.
 */
public class AttendenceFrame {
	//frame
	public JFrame frame=new JFrame();
	
	//constructor
	public AttendenceFrame() throws ClassNotFoundException, SQLException, IOException, InterruptedException{
		frame=new JFrame("出勤统计"); 
		
		frame.setLocation(0, 0);//设置frame出现的位置
		frame.setSize(1466, 1000);//设置frame的大小
		frame.setResizable(true);//设置窗口可以调节大小
		frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
		
		//panels for the frame
		JPanel westPanel=new JPanel();
		JPanel centerPanel=new JPanel();
		
		//get tab for all the panels
		Attendance attendancePart = new Attendance();
		westPanel= attendancePart.wholePanel;
		
		rollCall rollCallTask =new rollCall();
		centerPanel=rollCallTask.wholePanel;
		// The rollCall instance whose panel is shown also runs on its own thread, so the
		// constructor returns without waiting for it.
		Thread thread = new Thread(rollCallTask);
		thread.start();
		
		//set layout for the frame
		frame.setLayout(new BorderLayout());
		//the layout setting here indicate that:we use BorderLayout. 
		//It divides the frame into regions; in this program, two of them hold a panel each.
		frame.getContentPane().add("Center", centerPanel);
		frame.getContentPane().add("West", westPanel);
		
		// Shown only after both panels are added, so the first layout includes them.
		frame.setVisible(true);			
	}	
	
	//whole roll call
	public void wholeRollCall(){
		// Starts a separate rollCall that is not attached to the frame. If its constructor throws,
		// t stays null and nothing starts.
		Thread t = null;
		try {
			t = new Thread(new rollCall());
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		if (t != null) {
			t.start();
		}
	}
	
	/**
	 * the main method which gives the entry of the whole program
	 * @param String[] args
	 * @return void
	 */
	public static void main(String[] args) throws ClassNotFoundException, SQLException, IOException, InterruptedException{

		new AttendenceFrame();

	}
	
}
