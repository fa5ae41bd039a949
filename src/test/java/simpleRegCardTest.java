/*
 * Exercises the card registration window with the file-backed reader and the image-file camera.
 * One test registers two cards for a found child and checks the stored Holder_ids and card texts.
 * It then checks that the fee lookup finds the child by card. Another test checks that the camera
 * button saves a 480 by 480 photo under the selected card's Holder_id.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ixreDor.SimpleFees;
import support.Db;
import support.Ui;

class simpleRegCardTest {
	simpleRegCard reg;

	@BeforeEach
	void open() throws Exception {
		assumeTrue(System.getProperty("os.arch").equals("amd64"), "CamPanel needs OpenCV's native library, shipped for x86_64 only");
		Db.clear();
		Db.child("K1", "王小明", "小一班");
		reg = new simpleRegCard();
	}

	@AfterEach
	void close() throws Exception {
		Ui.card(null);
		Ui.closeAll();
	}

	void search(String id) throws Exception {
		reg.ID.setText(id);
		Ui.click(Ui.button(Ui.frame("卡注册"), "查找"));
	}

	@Test
	void registersTwoCardsThatTheFeeLookupFinds() throws Exception {
		search("K9");
		assertEquals(List.of("没有此人的注册信息！！"), Ui.messages);
		search("k1");
		assertEquals("王小明", reg.Name.getText());
		for (String uid : List.of("04A1B2C3", "0A0B0C")) {
			Ui.card(uid);
			// The expected size is taken before the click, because Register runs on its own thread
			// and the list grows only after the insert and the relisting.
			int registered = reg.cards.size() + 1;
			Ui.click(Ui.button(Ui.frame("卡注册"), "读卡注册"));
			Ui.waitFor(() -> reg.cards.size() == registered);
		}
		assertEquals(List.of("K1P1 4A1B2C3900", "K1P2 ABC900"), Db.column("select concat(Holder_id,' ',id_nfc) from emp_nfcid where id='K1' order by Holder_id"));
		assertEquals("[4A1B2C3900  P1, ABC900  P2]", Collections.list(reg.cards.elements()).toString());

		new SimpleFees();
		JFrame fees = Ui.frame("缴费查询");
		Ui.click(Ui.button(fees, "按接送卡"));
		Ui.waitFor(() -> Ui.find(fees, JLabel.class, l -> "王小明".equals(l.getText())) != null);
		assertNotNull(Ui.find(fees, JLabel.class, l -> "王小明".equals(l.getText())));
	}

	@Test
	void cropSavesThePhotoOfTheChosenCardsHolder() throws Exception {
		Db.exec("insert into emp_nfcid values ('K1','C1','K1P1')");
		search("K1");
		reg.cardList.setSelectedIndex(0);
		File photo = new File("localpic/K1P1.jpg");
		photo.delete();
		Ui.click(reg.cam.btn);
		Thread.sleep(1500);
		Ui.click(reg.cam.btn);
		assertEquals(480, ImageIO.read(photo).getWidth());
		assertEquals(480, ImageIO.read(photo).getHeight());
		photo.delete();
	}
}
