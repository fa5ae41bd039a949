/*
 * Checks that sinpleupdate gives each child's cards Holder_ids P1, P2 and so on after the child's
 * id, replacing old values, null included.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import support.Db;

class sinpleupdateTest {
	@Test
	void numbersHolderIdsPerChild() throws Exception {
		Db.clear();
		Db.exec("insert into emp_nfcid values ('K2','C4','x'),('K1','C1','x'),('K1','C2','x'),('K1','C3',null)");
		sinpleupdate.main(null);
		assertEquals(List.of("K1P1", "K1P2", "K1P3", "K2P1"), Db.column("select Holder_id from emp_nfcid order by Holder_id"));
	}
}
