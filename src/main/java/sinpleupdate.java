/*
 * Renumbers the cards in emp_nfcid: rows are read in id order, and each row's Holder_id is set to
 * its id, a P and a serial that starts at 1 and counts up for each further row with the same id.
 * Each update matches on both id and id_nfc, so cards sharing an id get separate serials.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class sinpleupdate {

	 public static void main(String[] args) {
		 
		String driver = "com.mysql.jdbc.Driver";
		String url = "jdbc:mysql://" + System.getProperty("SQLIP", "192.168.1.100") + ":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		try {
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, password);
		if(conn.isClosed()) {
			conn = DriverManager.getConnection(url, user, password);
			System.out.println("Succeeded connecting to the Database!");
		}
		PreparedStatement pstmt = null;
		pstmt = conn.prepareStatement("select * from emp_nfcid order by id");
		 ResultSet rs = pstmt.executeQuery();
		 pstmt = conn.prepareStatement("update emp_nfcid set Holder_id=? where id=?");
		 int ser =1;
		 String LastID = "";
		 while(rs.next()) {
			 String ID = rs.getString("id");
			 String CardID = rs.getString("id_nfc");
			 // Ordering by id keeps rows with the same id adjacent, so comparing with the previous
			 // id is enough to continue or restart the count; e.g. two rows for id A become AP1
			 // and AP2.
			 if(ID.equals(LastID)) {
				 ser++;
			 }else {
				 ser = 1;
			 }
			 pstmt = conn.prepareStatement("update emp_nfcid set Holder_id=? where id=? and id_nfc=?");
				pstmt.setString(1, ID+"P"+ser);
				pstmt.setString(2, ID);
				pstmt.setString(3, CardID);
				pstmt.executeUpdate();
				System.out.println("ID   "+ID+"  pid "+ID+"P"+ser);
				LastID = ID;
				
		 }
		 rs.close();
		} catch(ClassNotFoundException | SQLException e) {
		e.printStackTrace();
		} 
	 }
}
