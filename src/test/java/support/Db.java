/*
 * Gives tests direct access to the bb2_test database at the host named by the SQLIP system
 * property. clear empties the four tables the programs use, exec runs one statement, and column
 * returns a query's first column. Each call opens its own connection and binds its values in order
 * through setObject. No state is kept between calls.
 */
package support;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The test database: emptied before each test, filled and read with '?' values. */
public final class Db {
	static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + System.getProperty("SQLIP") + ":3307/bb2_test", "root", "YOUR_DB_PASSWORD");
	}

	public static void clear() throws SQLException {
		for (String table : new String[] {"emp_id", "emp_nfcid", "emp_logginrecordall", "emp_longtermdiscount"}) exec("delete from " + table);
	}

	public static void exec(String sql, Object... values) throws SQLException {
		try (Connection conn = connect(); PreparedStatement st = prepare(conn, sql, values)) {
			st.executeUpdate();
		}
	}

	/** The first column of every row, as text. */
	public static List<String> column(String sql, Object... values) throws SQLException {
		List<String> result = new ArrayList<>();
		try (Connection conn = connect(); ResultSet rs = prepare(conn, sql, values).executeQuery()) {
			while (rs.next()) result.add(rs.getString(1));
		}
		return result;
	}

	static PreparedStatement prepare(Connection conn, String sql, Object... values) throws SQLException {
		PreparedStatement st = conn.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) st.setObject(i + 1, values[i]);
		return st;
	}

	/** Adds a child with the columns that every program needs. */
	public static void child(String id, String name, String department) throws SQLException {
		// start_date and contract_expire_date always get the same fixed pair; the other columns
		// are left to their defaults.
		exec("insert into emp_id (id,name_company_address_book,department,start_date,contract_expire_date) values (?,?,?,'2026-09-01','2027-08-31')", id, name, department);
	}
}
