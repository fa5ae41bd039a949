/*
 * Shows a table of every emp_id row with its id, name and 已到 or 未到, depending on whether
 * emp_logginrecordall holds at least one record dated today. The constructor fills the model once
 * through read(). readDatabase() runs the same query on the calling thread and passes the new rows
 * to the event thread. run() only hands this object to a new KeepCheckingDatabase; any exception
 * that this throws is printed and ends the run.
 */
package attendance;

import java.awt.BorderLayout;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Today's roll call: every child, present when a record dated today exists. Running it keeps the
 * panel current while KeepCheckingDatabase polls.
 */
public class rollCall implements Runnable {
	public JPanel wholePanel=new JPanel();
	DefaultTableModel model=new DefaultTableModel();
	/**
	 * The same column vector is passed on every refresh, so the table keeps its three headers when
	 * setDataVector replaces the rows.
	 */
	Vector<String> columns=new Vector<>(Arrays.asList("学号","姓名","今日点名"));
	String SQLIP=System.getProperty("SQLIP", "192.168.1.100");

	public rollCall() throws ClassNotFoundException, SQLException, IOException, InterruptedException{
		Class.forName("com.mysql.jdbc.Driver");
		model.setDataVector(read(), columns);
		wholePanel.setLayout(new BorderLayout());
		wholePanel.add("North", new JLabel("今日点名"));
		wholePanel.add("Center", new JScrollPane(new JTable(model)));
	}

	private Vector<Vector<Object>> read() throws SQLException{
		String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		Connection conn = DriverManager.getConnection(url, user, password);
		PreparedStatement pstmt=conn.prepareStatement("select emp_id.id,name_company_address_book,count(emp_logginrecordall.id) from emp_id "
				+ "left join emp_logginrecordall on emp_logginrecordall.id=emp_id.id and L_date=? "
				+ "group by emp_id.id,name_company_address_book order by emp_id.id");
		// The current time is bound as the date, so the left join matches only today's records; a
		// child with none gets count 0 and so 未到.
		pstmt.setDate(1, new Date(System.currentTimeMillis()));
		ResultSet rs=pstmt.executeQuery();
		Vector<Vector<Object>> rows=new Vector<>();
		while(rs.next()){
			rows.add(new Vector<Object>(Arrays.asList(rs.getString(1),rs.getString(2),rs.getInt(3)>0?"已到":"未到")));
		}
		rs.close();
		conn.close();
		return rows;
	}

	/**
	 * Reads the roll call again and shows it; the table is changed on the event thread.
	 */
	public void readDatabase(){
		try {
			Vector<Vector<Object>> rows=read();
			// The query runs off the event thread, and only the model swap is queued. On
			// SQLException nothing is queued, and the old rows stay shown.
			SwingUtilities.invokeLater(() -> model.setDataVector(rows, columns));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void run(){
		try {
			new KeepCheckingDatabase(this);
		} catch (InterruptedException | ClassNotFoundException | SQLException | IOException e) {
			e.printStackTrace();
		}
	}
}
