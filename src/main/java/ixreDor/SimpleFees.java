/*
 * Opens a small window that finds one person either by a typed id or by a card held to a reader,
 * then shows their name, class, days attended in the billing month and a computed fee. Both
 * buttons end in Search, which runs three MySQL queries in order: the person row, the attended-day
 * count for the billing month, and any long-term discount. Search then fills the labels. ReadCard
 * is static and shows its own prompt window, and the card button calls it on a new thread.
 */
package ixreDor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import javax.smartcardio.TerminalFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SimpleFees {
	
	JLabel Name;
	JLabel DEPT;
	JLabel DAYS;
	JLabel FEES;
	JTextField ID;
	
	/**
	 * The database host comes from the SQLIP system property, falling back to the default here;
	 * Search builds its JDBC url from it on each call.
	 */
	String SQLIP=System.getProperty("SQLIP", "192.168.1.100");
	String name;
	public SimpleFees(){
		JFrame base=new JFrame("缴费查询");
		base.setSize(400, 400);
		base.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		base.setLayout(new BorderLayout());
		
		Name=new JLabel(); 
		DEPT= new JLabel();
		DAYS= new JLabel();
		FEES= new JLabel();
		ID=new JTextField();
		

		//fields to show
		JPanel showPanel=new JPanel();
		// Six rows by two columns; the five label/value pairs fill five rows and the sixth stays
		// empty.
		showPanel.setLayout(new GridLayout(6, 2));
		showPanel.add(new JLabel("姓名"));			showPanel.add(Name);
		showPanel.add(new JLabel("学号"));			showPanel.add(ID);
		showPanel.add(new JLabel("班级"));			showPanel.add(DEPT);
		showPanel.add(new JLabel("出席天数"));		showPanel.add(DAYS);
		showPanel.add(new JLabel("应缴费用"));		showPanel.add(FEES);
		
		//Find btn
		JPanel btnPanel=new JPanel();
		btnPanel.setLayout(new GridLayout(1, 2));
		JButton searchBtn= new JButton("按学号");
		searchBtn.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// An empty field starts no search, and spaces are removed before searching, so "12
				// 34" is looked up as "1234".
				if (!ID.getText().equals("")) {
					Search(ID.getText().replace(" ", ""));
				}
			}});
		JButton CardsearchBtn= new JButton("按接送卡");
		CardsearchBtn.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// The card wait runs off the event thread, so the window and the prompt are painted.
				new Thread(() -> CardSearch()).start();
			}
			
		});
		
		btnPanel.add(searchBtn);
		btnPanel.add(CardsearchBtn);
		base.add("Center",showPanel);
		base.add("South",btnPanel);

		base.setVisible(true);		
	}
	
	/**
	 * Returns 0 when ReadCard gave null, having already shown its failure message; otherwise
	 * searches the id uppercased, so "a1f" is searched as "A1F", and returns 1.
	 */
	private  int CardSearch() {
		String cardID=ReadCard();
		if(cardID==null) return 0;

		System.out.println("find card belong to"+cardID.toUpperCase());
		Search(cardID.toUpperCase());
		return 1;
	}

	/**
	 * Shows the prompt and reads the card on the reader. Returns the card's id, or null after the
	 * failure message when no card came within 5 s. Card registration reads cards the same way.
	 */
	public static String ReadCard() {
		//show
		JFrame TempShow=new JFrame("请刷卡");
		TempShow.add("Center", new JLabel("请把卡放到读卡器上！"));
		TempShow.setSize(300, 150);
		TempShow.setVisible(true);
		try {
			// Waits one second after showing the prompt before the reader is polled.
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		
		String cardID="";
		
		
			TerminalFactory factory = TerminalFactory.getDefault();
			List<CardTerminal> terminals;
			try {
				terminals = factory.terminals().list();
				// With no reader attached the list is empty, so get(0) throws
				// IndexOutOfBoundsException; the catch below turns that into a null cardID.
				CardTerminal terminal = terminals.get(0);
				// get the first terminal
				// wait for card
				if ( terminal.waitForCardPresent(5000)) {
					TempShow.dispose();
					// establish a connection with the card
					Card card  = terminal.connect("*");
					CardChannel channel = card.getBasicChannel();
					ResponseAPDU answer = channel.transmit(new CommandAPDU(new byte[]{(byte) 0xFF, (byte) 0xCA, 0x00, 0x00, 0x00}));
					byte[] uid = answer.getBytes();
					// Each byte becomes unpadded lower-case hex, so the bytes 0x0A and 0x1F give
					// "a1f".
					for(int i=0;i<uid.length;i++) {
						System.out.print(Integer.toHexString(0xFF&uid[i])+" ");
						cardID+=Integer.toHexString(0xFF & uid[i]);
					}
					card.disconnect(false);
				}
			} catch (CardException | IndexOutOfBoundsException e) {
				e.printStackTrace();
				cardID=null;
			}
		// The prompt is only disposed when a card arrives within 5 s. If it is still visible, no
		// card came; a null cardID means the reader is missing or the read failed.
		if(TempShow.isVisible()||cardID==null){
			TempShow.dispose();
			JOptionPane.showConfirmDialog(null, "卡读取失败！！");
			return null;
		}
		return cardID;
	}
	
	
	/**
	 * Matches key against either the person id or the card id, fills the labels and the fee, and
	 * shows a dialog when no one matches or a query fails.
	 */
	private  int Search(String key) {
		key.toUpperCase();
		String s_id="";
		String s_name="";
		String s_department="";
		int s_discount=0;
		
		String driver = "com.mysql.jdbc.Driver";
	    String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
	    String user = "root";//MySQL配置时的用户名
	    String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");//MySQL配置时的密码
	    try {
	      //加载驱动程序
	        Class.forName(driver);
	      
	      //连接数据库
	       Connection conn = DriverManager.getConnection(url, user, password);
	        if(conn.isClosed()) {
	        	conn = DriverManager.getConnection(url, user, password); 
	        	System.out.println("Succeeded connecting to the Database!");
	        }
	       PreparedStatement pstmt = null;
	       pstmt=conn.prepareStatement("select emp_nfcid.*,emp_id.* from emp_nfcid left join emp_id on emp_nfcid.id=emp_id.id where emp_id.id=? or id_NFC=?;");
	       pstmt.setString(1, key);pstmt.setString(2, key);
	       ResultSet rs = pstmt.executeQuery();
	       
	       // If several rows match, the values from the last row are kept.
	       while(rs.next()){
	    	   s_id=rs.getString("id");
	    	   s_name=rs.getString("name_company_address_book");
	    	   s_department=rs.getString("department");
	       }
	       
	       // No matching row leaves s_id as "", so the message is shown and the connection closed
	       // before returning.
	       if(s_id.equals("")) {JOptionPane.showConfirmDialog(null, "没有此人的注册信息！！");conn.close();return 0;}
	       
	       //计算出勤天数
	       Date dd=new Date(System.currentTimeMillis());
	       // The billing month runs up to the 19th. On March 15 it counts February, and on March
	       // 25 it counts March. On January 10 it counts December of the year before.
	       int month=dd.getMonth()+1;
	       int year=dd.getYear()+1900;
	       if(dd.getDate()<20) month--;
	       if(month==0) {month=12;year--;}
	  	    
	       // Counting distinct (id, L_date) pairs counts each day once, however many records that
	       // day has.
	       pstmt=conn.prepareStatement("select count(distinct(id),L_date) from emp_logginrecordall where month(L_date)=? and year(L_date)=? and id=?;");
	       pstmt.setString(1, String.valueOf(month)) ;pstmt.setString(2, String.valueOf(year)) ;pstmt.setString(3, s_id);
		   rs=pstmt.executeQuery();
		   // An aggregate count always returns one row, so a single next() is enough.
		   rs.next();
		   System.out.println( pstmt );
		   int days=rs.getInt(1);
		   System.out.println(s_id+"  "+name+"  "+ days);

		   //查找优惠
		   pstmt=conn.prepareStatement("select * from emp_longtermdiscount where id=?;");
		   pstmt.setString(1, s_id);
		   rs=pstmt.executeQuery();
		   while(rs.next()){     s_discount=rs.getInt("discount");      
	       }
		   
		   //显示最终结果
		   ID.setText(s_id);Name.setText(s_name);DEPT.setText(s_department);DAYS.setText(String.valueOf(days));
		   // The base amount depends on the first character of the department; an empty or null
		   // department gets 380.
		   int total=380;
		   if(s_department==null||s_department.isEmpty()||s_department.charAt(0)=='宝') total=380;
		   else if(s_department.charAt(0)=='小') total=360;
		   else if(s_department.charAt(0)=='中'|| s_department.charAt(0)=='大') total=350;
		   else total=380;
		   // For a department starting with '小', 20 days and no discount: 360+340+30-(26-20)*13+0
		   // = 652. More than 26 days makes the subtracted term negative, raising the fee.
		   int sub=total+340+30-(26-days)*13+s_discount;
		   // The label shows each term, for the example above "360+340+30-78   (0) = 652".
		   FEES.setText(total+"+340+30-"+(26-days)*13+"   ("+s_discount+") = "+sub);
		   
		   
	       rs.close();
		   conn.close();
  
	    } catch(ClassNotFoundException e) {   
	      //数据库驱动类异常处理
	      e.printStackTrace();  
	    } catch(SQLException e) {  
	    //数据库访问异常处理
	      e.printStackTrace();  
	      JOptionPane.showConfirmDialog(null, "查询失败！！");
	    }
		
		// The result is 0 on every path.
		return 0;
	}
	

	public static void main(String[] args) {
		new SimpleFees();

	}

}
