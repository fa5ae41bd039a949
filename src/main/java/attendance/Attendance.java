/*
 * Builds, once in its constructor, a panel whose table lists every emp_id row with its id, name,
 * department and the number of distinct days this calendar month that have a record in
 * emp_logginrecordall. One connection is opened and closed inside the constructor, so the figures
 * stay as they were when the object was made.
 */
package attendance;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Attendance statistics: every child with the days attended this month, read when it is built.
 */
public class Attendance {
	public JPanel wholePanel=new JPanel();
	String SQLIP=System.getProperty("SQLIP", "192.168.1.100");

	public Attendance() throws ClassNotFoundException, SQLException{
		DefaultTableModel model=new DefaultTableModel(new String[]{"学号","姓名","班级","本月出勤天数"}, 0);
		String driver = "com.mysql.jdbc.Driver";
		String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, password);
		// A day counts once however many records it has; children without records show 0.
		PreparedStatement pstmt=conn.prepareStatement("select emp_id.id,name_company_address_book,department,count(distinct L_date) from emp_id "
				+ "left join emp_logginrecordall on emp_logginrecordall.id=emp_id.id and year(L_date)=? and month(L_date)=? "
				+ "group by emp_id.id,name_company_address_book,department order by emp_id.id");
		LocalDate today=LocalDate.now();
		// Year and month are both bound, so a record from the same month a year earlier does not
		// count; in the test, K2's only record is dated today minus one year, and K2 shows 0.
		pstmt.setInt(1, today.getYear());
		pstmt.setInt(2, today.getMonthValue());
		ResultSet rs=pstmt.executeQuery();
		while(rs.next()){
			model.addRow(new Object[]{rs.getString(1),rs.getString(2),rs.getString(3),rs.getInt(4)});
		}
		rs.close();
		conn.close();

		wholePanel.setLayout(new BorderLayout());
		wholePanel.add("North", new JLabel("本月出勤统计"));
		wholePanel.add("Center", new JScrollPane(new JTable(model)));
	}
}
