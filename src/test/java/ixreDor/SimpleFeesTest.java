/*
 * Checks the SimpleFees lookup window by ID and by card, on a database emptied before each test.
 */
package ixreDor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Ui;

class SimpleFeesTest {
	SimpleFees fees;

	@BeforeEach
	void open() throws Exception {
		Db.clear();
		fees = new SimpleFees();
	}

	@AfterEach
	void close() {
		Ui.closeAll();
	}

	@Test
	void lookupByIdCountsDaysOfTheBillingMonthAndTheFee() throws Exception {
		LocalDate today = LocalDate.now();
		// the billing month runs to the 19th
		YearMonth billing = YearMonth.from(today.getDayOfMonth() < 20 ? today.minusMonths(1) : today);
		Db.child("K1", "王小明", "小一班");
		Db.exec("insert into emp_nfcid values ('K1','CARD1','K1P1')");
		// Of these five records only the 3rd and 4th of the billing month fall in it. The 4th
		// appears twice, which gives the 2 days asserted below.
		for (LocalDate day : List.of(billing.atDay(3), billing.atDay(4), billing.atDay(4), billing.minusMonths(1).atDay(5), billing.minusYears(1).atDay(6))) {
			Db.exec("insert into emp_logginrecordall values ('K1',?)", Date.valueOf(day));
		}
		Db.exec("insert into emp_longtermdiscount values ('K1',-50)");
		// The space in "K 1" must not stop the lookup, since the name and days of K1 are expected.
		fees.ID.setText("K 1");
		Ui.click(Ui.button(Ui.frame("缴费查询"), "按学号"));
		assertEquals(List.of("王小明", "2", "360+340+30-312   (-50) = 368"), List.of(fees.Name.getText(), fees.DAYS.getText(), fees.FEES.getText()));
	}

	@Test
	void messagesForUnknownIdAndNoCardOnTheReader() throws Exception {
		// With no card file, the reader keeps waiting for a card. The 请刷卡 prompt appears first,
		// and the read-failure message comes only after the reader gives up.
		Ui.card(null);
		fees.ID.setText("K9");
		Ui.click(Ui.button(Ui.frame("缴费查询"), "按学号"));
		Ui.click(Ui.button(Ui.frame("缴费查询"), "按接送卡"));
		Ui.waitFor(() -> Ui.frame("请刷卡") != null);
		assertEquals(List.of("没有此人的注册信息！！"), Ui.messages, "the prompt shows while the reader waits for a card");
		Ui.waitFor(() -> Ui.messages.size() == 2);
		assertEquals(List.of("没有此人的注册信息！！", "卡读取失败！！"), Ui.messages);
	}
}
