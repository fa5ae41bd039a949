/**
 * Card and holder record; toString gives CardID, two spaces, P and the second P-separated part of
 * HolderID, e.g. "1P1" gives P1, using 999 when HolderID is null.
 */
class cardInfo {
	String ID = "";
	String CardID = "";
	String BBname = "";
	String HolderID = "1P1";
	String HolderName = "";
	String phone;
	String mobile;
	String home_phone;
	
	
	
	@Override
	public String toString() {
		if(HolderID==null) {
			HolderID = "1P999";
		}
		return CardID+"  P"+HolderID.split("P")[1];
	}
}
