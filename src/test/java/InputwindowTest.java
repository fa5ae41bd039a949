/*
 * Drives the child entry window against the test database. Each test starts from tables emptied by
 * Db.clear plus one child, K1. Each test ends with every window disposed and the recorded messages
 * cleared. The tests press the window's buttons on the event thread. They read back its fields,
 * the rows written to emp_id, and the dialog texts that Ui collected in the order they appeared.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Ui;

class InputwindowTest {
	Inputwindow w;

	@BeforeEach
	void open() throws Exception {
		Db.clear();
		Db.exec("insert into emp_id (id,name_last,name_first,user_name,gender,start_date,contract_expire_date) values ('K1','王','小明','wangxm',0,'2026-09-01','2027-08-31')");
		w = new Inputwindow();
	}

	@AfterEach
	void close() {
		Ui.closeAll();
	}

	@Test
	void searchFindsByIdThenByNamePairThenByPinyin() throws Exception {
		w.ID.setText("k1");
		Ui.click(w.btn_Search);
		// The lowercase k1 comes back as K1, and gender 0 in the table is shown as 女.
		assertEquals(List.of("K1", "wangxm", "女", "2026-09-01", "2027-08-31"),
				List.of(w.ID.getText(), w.ID_PINYIN.getText(), w.GENDER.getText(), w.START_DATE.getText(), w.END_DATE.getText()));
		w.ID.setText("");
		w.ID_PINYIN.setText("nobody");
		Ui.click(w.btn_Search);
		// The name fields still hold 王 and 小明 from the previous search, so a mismatching pinyin
		// still finds K1. Clearing L_NAME below leaves only the pinyin to match.
		assertEquals("K1", w.ID.getText(), "the name pair comes before the pinyin");
		w.ID.setText("");
		w.L_NAME.setText("");
		w.ID_PINYIN.setText("wangxm");
		Ui.click(w.btn_Search);
		assertEquals("K1", w.ID.getText());
	}

	@Test
	void submitInsertsANewRecordThenUpdatesIt() throws Exception {
		w.ID.setText("k2");
		w.L_NAME.setText("李");
		w.F_NAME.setText("红");
		w.ID_PINYIN.setText("lihong");
		w.GENDER.setText("男");
		w.BIRTHDATE.setText("2022/03/04");
		w.BIRTH_PLACE.setText("北京");
		w.PARENT_NAME.setText("李华");
		w.HOME_PHONE.setText("1234");
		w.MOBILE.setText("5678");
		w.ID_NUMBER.setText("110");
		w.START_DATE.setText("2026-09-01");
		Ui.click(w.btn_Submit);
		assertEquals(List.of("提交失败，信息没有保存！"), Ui.messages, "a date that is not year-month-day");
		w.BIRTHDATE.setText("2022-03-04");
		Ui.click(w.btn_Submit);
		// 男 is stored as gender 1, the reverse of the 女 read back for 0 above.
		assertEquals(List.of("李红|1|2022-03-04|5678"), Db.column("select concat_ws('|',name_company_address_book,gender,birth_date,mobile) from emp_id where id='K2'"));
		w.MOBILE.setText("9999");
		Ui.click(w.btn_Submit);
		// The query yields a single K2 row, so a second submit of the same ID updates the row
		// rather than adding one. The mobile changes and start_date is kept.
		assertEquals(List.of("9999 2026-09-01"), Db.column("select concat_ws(' ',mobile,start_date) from emp_id where id='K2'"));
	}

	@Test
	void newClearsTheForm() throws Exception {
		w.ID.setText("K1");
		Ui.click(w.btn_Search);
		Ui.click(w.btn_C1);
		assertEquals(List.of("", "", "男", w.GetNowDate()), List.of(w.ID.getText(), w.L_NAME.getText(), w.GENDER.getText(), w.START_DATE.getText()));
	}

	@Test
	void messagesForNoCriterionUnknownIdAndIncompleteForm() throws Exception {
		Ui.click(w.btn_Search);
		w.ID.setText("K9");
		Ui.click(w.btn_Search);
		Ui.click(w.btn_Submit);
		assertEquals(List.of("搜索条件不完善！", "该用户没有注册，请填写后提交！", "请填写所有必要的信息再提交"), Ui.messages);
		assertEquals(List.of(), Db.column("select id from emp_id where id='K9'"));
	}
}
