/*
 * Calls readDatabase on the given rollCall every 5 seconds from a Timer thread, starting at once;
 * the constructor sleeps 40 seconds and then cancels the timer, so creating one blocks its caller
 * that long.
 */
package attendance;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

public class KeepCheckingDatabase {
	Timer timer;
	/**
	 * The rollCall handed to the constructor; readDatabase runs on it.
	 */
	rollCall rollcall;
	public KeepCheckingDatabase( rollCall rollcall) throws InterruptedException, ClassNotFoundException, SQLException, IOException{
		this.rollcall = rollcall;
		TimerTask task = new TimerTask(){
		    public void run(){
		        rollcalling();
		    }
		};
		timer = new Timer();
		timer.schedule(task,0,5000);
		Thread.sleep(40000);
		timer.cancel();
	}
	
	
	public void rollcalling(){
		rollcall.readDatabase();
	}
	

}
