/*
 * Checks both tables of AttendenceFrame against records dated relative to today. K1 has two
 * records today, one on the first of the month and one a month earlier. K2 has only one, a year
 * earlier. The tables are told apart by column count: 4 for the monthly days and 3 for the roll
 * call. Both are read on the event thread through Ui.read.
 */
package attendance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Ui;

class AttendenceFrameTest {
	LocalDate today = LocalDate.now();

	@BeforeEach
	void data() throws Exception {
		Db.clear();
		Db.child("K1", "王小明", "小一班");
		Db.child("K2", "李红", "大二班");
		for (LocalDate day : List.of(today, today, today.withDayOfMonth(1), today.minusMonths(1))) {
			Db.exec("insert into emp_logginrecordall values ('K1',?)", Date.valueOf(day));
		}
		Db.exec("insert into emp_logginrecordall values ('K2',?)", Date.valueOf(today.minusYears(1)));
	}

	@AfterEach
	void close() {
		Ui.closeAll();
	}

	static JTable table(AttendenceFrame window, int columns) {
		return Ui.read(() -> Ui.find(window.frame, JTable.class, t -> t.getColumnCount() == columns));
	}

	static List<String> rows(JTable table) {
		return Ui.read(() -> {
			List<String> rows = new ArrayList<>();
			for (int r = 0; r < table.getRowCount(); r++) {
				rows.add(table.getValueAt(r, 0) + " " + table.getValueAt(r, table.getColumnCount() - 1));
			}
			return rows;
		});
	}

	@Test
	void showsDaysThisMonthAndTodaysRollCall() throws Exception {
		AttendenceFrame window = new AttendenceFrame();
		JTable days = table(window, 4);
		JTable roll = table(window, 3);
		// Two records today count once. When today is the 1st, the first-of-month record falls on
		// the same day, so K1 has 1 day; otherwise K1 has 2. K2's year-old record gives 0.
		assertEquals(List.of("K1 " + (today.getDayOfMonth() == 1 ? 1 : 2), "K2 0"), rows(days));
		assertEquals(List.of("K1 已到", "K2 未到"), rows(roll));
	}

	@Test
	void runningRollCallPicksUpANewRecord() throws Exception {
		AttendenceFrame window = new AttendenceFrame();
		JTable roll = table(window, 3);
		Db.exec("insert into emp_logginrecordall values ('K2',?)", Date.valueOf(today));
		Ui.waitFor(() -> rows(roll).contains("K2 已到"));
		assertEquals(List.of("K1 已到", "K2 已到"), rows(roll));
	}
}
