/*
 * Builds a Swing form for entering and looking up records in the emp_id table of a MySQL database,
 * reached over JDBC at the host held in SQLIP. The constructor lays out labelled text fields,
 * checks the database connection before showing the window, and wires the search, submit and new
 * buttons to Search, Submit and ClearAllField. Search loads one row into the fields by id, by last
 * and first name, or by the pinyin name. Submit reads the same fields back and updates the row
 * with that id, inserting a new row when none exists. The date helpers supply the default dates of
 * a new form and turn the form's year-month-day text into SQL dates.
 */
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The frame is its own controller: the text fields are package-visible fields shared by the
 * constructor, Search, Submit and ClearAllField, which read and write them directly.
 */
public class Inputwindow extends JFrame{
	/**
	 * Set to this in the constructor and used there as the target of the layout and add calls.
	 */
	Inputwindow inputwindow;
	JTextField ID; 
	JTextField ID_PINYIN; 
	JTextField L_NAME; 
	JTextField F_NAME; 
	JTextField WORK_ADDR; 
	JTextField CLASS; 
	JTextField PARENT_NAME; 
	JTextField START_DATE; 
	JTextField TER_DATE; 
	JTextField PHONE; 
	JTextField MOBILE; 
	JTextField HOME_PHONE; 
	JTextField ID_NUMBER; 
	JTextField EMAIL; 
	JTextField BIRTHDATE; 
	JTextField GENDER; 
	JTextField BIRTH_PLACE; 
	JTextField EDU_STATE; 
	JTextField COMMENT; 
	JTextField END_DATE;
	JButton btn_Search;
	JButton btn_Submit;
	JButton btn_C1;
	JButton btn_C2;
	JButton btn_C3;
	/**
	 * Database host used to build every JDBC URL in this class; it is taken from the SQLIP system
	 * property when that is set, and replaced by the user's entry whenever testconnection fails.
	 */
	String SQLIP = System.getProperty("SQLIP", "192.168.1.100");

	Inputwindow(){
		super("晨光托儿所幼儿信息录入");
		int sizex =800; 
		int sizey =700;
		this.setSize(sizex, sizey);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Centres the window on screen: for a screen 1920 pixels wide, (1920 - 800) / 2 = 560
		// pixels from the left edge, and likewise for the height.
		int w = (Toolkit.getDefaultToolkit().getScreenSize().width - sizex)/2;  
		int h = (Toolkit.getDefaultToolkit().getScreenSize().height - sizey )/2; 
		this.setLocation(w, h);
		inputwindow = this;
		// GridLayout fills cells row by row, so the 44 components added below, four per row,
		// exactly fill the 11 rows; inserting or removing one shifts every later label and field
		// into another column.
		inputwindow.getContentPane().setLayout(new GridLayout(11,4)); 
		ID = new JTextField(); 
		ID_PINYIN = new JTextField(); 
		L_NAME = new JTextField(); 
		F_NAME = new JTextField(); 
		WORK_ADDR = new JTextField(); 
		CLASS = new JTextField(); 
		PARENT_NAME = new JTextField(); 
		// A new form starts with today, the first day of next month and one year from today, the
		// same values ClearAllField restores.
		START_DATE = new JTextField(GetNowDate()); 
		TER_DATE = new JTextField(GetOneMonthDate()); 
		PHONE = new JTextField(); 
		MOBILE = new JTextField(); 
		HOME_PHONE = new JTextField(); 
		ID_NUMBER = new JTextField(); 
		EMAIL = new JTextField(); 
		BIRTHDATE = new JTextField(); 
		GENDER = new JTextField(); 
		BIRTH_PLACE = new JTextField(); 
		EDU_STATE = new JTextField(); 
		COMMENT = new JTextField(); 
		END_DATE = new JTextField(GetOneYearDate());
		
		btn_Search = new JButton("搜索");
		btn_Search.addActionListener(new ActionListener() {	
			@Override
			public void actionPerformed(ActionEvent e) {
				 Search();
				 
			}
		});
		btn_Submit = new JButton("提交");
		btn_Submit.addActionListener(new ActionListener() {	
			@Override
			public void actionPerformed(ActionEvent e) {
				 Submit();
				 
			}
		});
		
		// First row: the id field with the search button beside it, and a blank label filling the
		// fourth cell.
		inputwindow.getContentPane().add(new JLabel("学生编号")); 
		inputwindow.getContentPane().add(ID); 
		inputwindow.getContentPane().add(btn_Search); 
		inputwindow.getContentPane().add(new JLabel(" ")); 
		inputwindow.getContentPane().add(new JLabel("姓")); 
		inputwindow.getContentPane().add(L_NAME); 
		inputwindow.getContentPane().add(new JLabel("名")); 
		inputwindow.getContentPane().add(F_NAME); 
		inputwindow.getContentPane().add(new JLabel("姓名拼音")); 
		inputwindow.getContentPane().add(ID_PINYIN); 
		inputwindow.getContentPane().add(new JLabel("性别")); 
		inputwindow.getContentPane().add(GENDER); 
		inputwindow.getContentPane().add(new JLabel("班级")); 
		inputwindow.getContentPane().add(CLASS); 
		inputwindow.getContentPane().add(new JLabel("出生日期")); 
		// JFrame.add forwards to the content pane, so these calls place components in the same
		// grid as the getContentPane().add calls above.
		inputwindow.add(BIRTHDATE); 
		inputwindow.add(new JLabel("籍贯")); 
		inputwindow.add(BIRTH_PLACE); 
		inputwindow.add(new JLabel("家长姓名")); 
		inputwindow.add(PARENT_NAME); 
		inputwindow.add(new JLabel("家庭住址")); 
		inputwindow.add(WORK_ADDR); 
		inputwindow.add(new JLabel("家庭电话"));
		inputwindow.add(HOME_PHONE);
		inputwindow.add(new JLabel("工作电话"));
		inputwindow.add(PHONE); 
		inputwindow.add(new JLabel("手机"));
		inputwindow.add(MOBILE); 
		inputwindow.add(new JLabel("身份证号"));
		inputwindow.add(ID_NUMBER);
		inputwindow.add(new JLabel("家长教育程度"));
		inputwindow.add(EDU_STATE);
		inputwindow.add(new JLabel("入园日期"));
		inputwindow.add(START_DATE);
		inputwindow.add(new JLabel("下次缴费日期"));
		inputwindow.add(TER_DATE);
		inputwindow.add(new JLabel("学年结束"));
		inputwindow.add(END_DATE);
		inputwindow.add(new JLabel("备注"));
		inputwindow.add(COMMENT); 
		// The submit button opens the last row, followed by the three remaining buttons.
		inputwindow.add(btn_Submit); 
		
		btn_C1 = new JButton("新建");
		btn_C1.addActionListener(new ActionListener() {	
			@Override
			public void actionPerformed(ActionEvent e) {
				 ClearAllField();
				 
			}
		});
		btn_C2 = new JButton("C2");
		btn_C3 = new JButton("C3");
		inputwindow.add(btn_C1); 
		inputwindow.add(btn_C2); 
		inputwindow.add(btn_C3); 
		
		
		// Runs before setVisible, so the window appears only once a connection has succeeded,
		// after as many host prompts as that takes.
		testconnection();
	 	inputwindow.setVisible(true);
	 }
	 
	/**
	 * Opens and closes one connection to check that the host in SQLIP accepts the configured
	 * credentials.
	 */
	public void  testconnection() {
		System.out.println("Connection");
		String driver = "com.mysql.jdbc.Driver";
		String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		try {
			Class.forName(driver);
			Connection conn = DriverManager.getConnection(url, user, password);
			if(!conn.isClosed()) 
			System.out.println("Connection to "+SQLIP+"is sucessful");
			conn.close();
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("Connection to "+SQLIP+"failed");
			// On any failure the user is asked for a new host and the check repeats by calling
			// itself, so it keeps asking until a connection succeeds.
			SQLIP = JOptionPane.showInputDialog("Please enter Sever IP address");
			testconnection();
		}
	}
	
	/**
	 * Formats today's date as yyyy-MM-dd text, the same layout getDateStr parses back when the
	 * form is submitted.
	 */
	public String GetNowDate() {           
        SimpleDateFormat  sdf   =   new SimpleDateFormat( "yyyy-MM-dd");
        return sdf.format(getNowDate());
    }
       
    
       
    public Date getNowDate(){
        return new Date(System.currentTimeMillis());
    }
    
    
    
    public String GetOneYearDate() {             
        SimpleDateFormat  sdf   =   new SimpleDateFormat( "yyyy-MM-dd"); 
        return sdf.format(getOneYearDate());
    }
    
    /**
     * Adds one year through the deprecated Date setters, which normalise out-of-range values; on a
     * leap day the result rolls over to the first of March.
     */
    public Date getOneYearDate(){
        Date dt = new Date(System.currentTimeMillis());
        dt.setYear(dt.getYear()+1);
        return dt;  
    }
    
    public String GetOneMonthDate() {             
        SimpleDateFormat  sdf   =   new SimpleDateFormat( "yyyy-MM-dd"); 
        return sdf.format(getOneMonthDate()); 
    }
    
    public Date getOneMonthDate(){    
        Date dt = new Date(System.currentTimeMillis());
        // day set first so that a long month does not roll over into the following one
        dt.setDate(1);
        // A month index of 11 plus one normalises to January of the following year, so the result
        // is always the first day of the next month.
        dt.setMonth(dt.getMonth()+1); 
        return dt;  
    }
    
    /**
     * Parses year-month-day text, as the date fields hold it, into a java.sql.Date: the year part
     * minus 1900 because Date counts years from 1900, the month part minus 1 because months start
     * at 0, then the day part. Text with fewer than three dash-separated parts or a non-numeric
     * part throws, which Submit catches and reports as a failed save.
     */
    public Date getDateStr(String date){
    	System.out.println(BIRTHDATE.getText());
    	System.out.println(Integer.parseInt(date.split("-")[0]));
    	Date dt = new Date(System.currentTimeMillis());
    	System.out.println(dt);
    	// avoid rollover while changing year and month
    	dt.setDate(1);
		dt.setYear(Integer.parseInt(date.split("-")[0]) - 1900);
		System.out.println(dt);
		dt.setMonth(Integer.parseInt(date.split("-")[1]) - 1);
        // The day is set last so a day such as 31 is applied to the target month rather than the
        // current one; a day past that month's end, such as 32, is normalised into the next month
        // rather than rejected.
        dt.setDate(Integer.parseInt(date.split("-")[2]));
        System.out.println(date+"  "+dt);
        return dt;  
    }
 

	/**
	 * Looks up one emp_id row and copies it into the form. Returns 0 when no criterion is filled
	 * in or nothing matches, and 1 otherwise, including when an exception was caught and printed.
	 */
	public int Search() {
		 // The id is uppercased in the field itself, so the lookup and any later Submit both use
		 // the uppercase form.
		 ID.setText(ID.getText().toUpperCase());
		String driver = "com.mysql.jdbc.Driver";
		String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		try {
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, password);
		if(!conn.isClosed())
			System.out.println("Succeeded connecting to the Database!");
		 
		PreparedStatement pstmt = null;
		
		String T_id = ID.getText();
		String T_F_NAME = F_NAME.getText();
		String T_L_NAME = L_NAME.getText();
		String T_ID_PINYIN = ID_PINYIN.getText();
		
		// Criteria are tried in order: a non-empty id wins, then first and last name together,
		// then the pinyin name; a single name on its own falls through to the pinyin check.
		if(T_id.length()!=0) {
			
		 pstmt = conn  
		 .prepareStatement("select * from emp_id where id=?");  
		 pstmt.setString(1, T_id);
		}else if(T_F_NAME.length()!=0&&T_L_NAME.length()!=0) {
			pstmt = conn  
					 .prepareStatement("select * from emp_id where name_first=? AND name_last=?");  
					 pstmt.setString(1, T_F_NAME);
					 pstmt.setString(2, T_L_NAME);
		}else if(T_ID_PINYIN.length()!=0){
			pstmt = conn  
					 .prepareStatement("select * from emp_id where user_name=?");  
					 pstmt.setString(1, T_ID_PINYIN);
		}else {
			JOptionPane.showMessageDialog(null,"搜索条件不完善！");
			conn.close();
			return 0;
		}
		 ResultSet rs = pstmt.executeQuery(); 
		 
		 // Only the first matching row is read, so a name search with several matches fills the
		 // form from whichever row the database returns first.
		 if(!rs.next()){
			 System.out.println("The ID cannot be found in Database ");
			 JOptionPane.showMessageDialog(null, "该用户没有注册，请填写后提交！");
			 conn.close();
			 return 0;
		 }else {
			 
			 ID.setText(rs.getString("id"));
			 L_NAME.setText(rs.getString("name_last"));
			 F_NAME.setText(rs.getString("name_first"));
			 ID_PINYIN.setText(rs.getString("user_name"));
			 // Gender 0 shows as 女 and any other value as 男, mirroring Submit, which stores 1 when
			 // the field contains 男 and 0 otherwise.
			 if(rs.getInt("gender")==0) {
				 GENDER.setText("女");
			 }else {
				 GENDER.setText("男");
			 }
			 CLASS.setText(rs.getString("department"));
			 BIRTHDATE.setText(rs.getString("birth_date"));
			 BIRTH_PLACE.setText(rs.getString("birth_place"));
			 PARENT_NAME.setText(rs.getString("manager"));
			 WORK_ADDR.setText(rs.getString("work_address"));
			 HOME_PHONE.setText(rs.getString("home_phone"));
			 PHONE.setText(rs.getString("phone"));
			 MOBILE.setText(rs.getString("mobile"));
			 ID_NUMBER.setText(rs.getString("id_card"));
			 EDU_STATE.setText(rs.getString("education"));
			 // start_date and contract_expire_date are dereferenced directly, so a NULL in either
			 // throws here; the generic catch prints it, and the fields from that one on keep
			 // their previous text.
			 START_DATE.setText(rs.getDate("start_date").toString());
			 // terminated_date may be NULL and then shows as an empty field.
			 TER_DATE.setText(rs.getDate("terminated_date")==null?"":rs.getDate("terminated_date").toString());
			 END_DATE.setText(rs.getDate("contract_expire_date").toString());
			 COMMENT.setText(rs.getString("comments"));
		 }
		pstmt.close();
		rs.close();
		conn.close();
		}catch(ClassNotFoundException e) {
		System.out.println("Sorry,can`t find the Driver!");
		e.printStackTrace();
		} catch(SQLException e) {
		e.printStackTrace();
		} catch(Exception e) {
		e.printStackTrace();
		}
		return 1;
	}
	 
	/**
	 * Saves the form into emp_id: updates the row whose id equals the id field and, when the
	 * update reports no row, inserts a new one with the same values. Returns 1 on success, and 0
	 * after a dialog when required fields are empty or any exception occurs.
	 */
	public int Submit() {
		 ID.setText(ID.getText().toUpperCase());
		 
		String driver = "com.mysql.jdbc.Driver";
		String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		try {
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, password);
		if(!conn.isClosed())
			System.out.println("Succeeded connecting to the Database!");

		
		// Multiplies the field lengths so that a single empty required field makes the product 0,
		// e.g. lengths 5, 2, 0 and so on give 0. Spaces are removed before measuring last name,
		// first name, pinyin, gender and birth date, so a field of only spaces counts as empty
		// there; the id and the other five fields count spaces. Class, address, work phone,
		// education and comment may stay empty.
		if(ID.getText().length()*L_NAME.getText().replace(" ", "").length()*F_NAME.getText().replace(" ", "").length()*
		   ID_PINYIN.getText().replace(" ", "").length()*GENDER.getText().replace(" ", "").length()*BIRTHDATE.getText().replace(" ", "").length()*
		   BIRTH_PLACE.getText().length()*PARENT_NAME.getText().length()*HOME_PHONE.getText().length()*MOBILE.getText().length()*
		   ID_NUMBER.getText().length()== 0) {
			JOptionPane.showMessageDialog(null,"请填写所有必要的信息再提交");
			conn.close();
			return 0;
		}
		
		String T_id = ID.getText();
		 
		PreparedStatement pstmt = null;
		
		 // Both statements bind the same 23 values at the same positions; the insert lists the
		 // columns in the update's order with the constant columns written as literals, so a
		 // column change has to be made in both.
		 pstmt = conn  
		 .prepareStatement("UPDATE `emp_id` SET `LUSER` = 'MING ZHAO', `LDATE` = ?, `LCHNG` = '1', `ADATE` = ?, `name_company_address_book` = ?, "
		 		+ "`name_last` = ?, `name_first` = ?, `work_address` = ?, `department` = ?, `manager` = ?, `position` = ?, `start_date` = ?, "
		 		+ "`terminated_date` = ?, `phone` = ?, `mobile` = ?, `home_phone` = ?, `id_card` = ?, `pic` = null, `status` = 'FULL TIME', "
		 		+ "`security_level` = 'LEVEL 5', `show_home_phone` = 'YES', `show_mobile` = 'YES', `show_fax` = 'YES', `list_in_address_book` = 'NO', "
		 		+ "`birth_date` = ?, `gender` = ?, `birth_place` = ?, `education` = ?, `comments` = ?, `contract_expire_date` = ? , `user_name` = ? "
		 		+ "WHERE `id` = ?;");                                                                      
		 // One timestamp fills both LDATE and ADATE, so the two columns carry the same instant.
		 Timestamp ts = new Timestamp(System.currentTimeMillis());
		 pstmt.setTimestamp(1, ts);
		 pstmt.setTimestamp(2, ts);
		 // name_company_address_book is the last name followed directly by the first name, with no
		 // separator.
		 pstmt.setString(3, L_NAME.getText()+F_NAME.getText()); 
		 pstmt.setString(4, L_NAME.getText());
		 pstmt.setString(5, F_NAME.getText());
		 pstmt.setString(6, WORK_ADDR.getText());
		 pstmt.setString(7, CLASS.getText());
		 pstmt.setString(8, PARENT_NAME.getText());
		 // position is the class text with 学生 appended.
		 pstmt.setString(9, CLASS.getText()+"学生");
		 // start_date is the START_DATE field; terminated_date is always the first of next month,
		 // and the TER_DATE field is never read here.
		 pstmt.setDate(10, getDateStr(START_DATE.getText()));
		 pstmt.setDate(11, getOneMonthDate());
		 pstmt.setString(12, PHONE.getText());
		 pstmt.setString(13, MOBILE.getText());
		 pstmt.setString(14, HOME_PHONE.getText());
		 pstmt.setString(15, ID_NUMBER.getText());
		 // Birth and end dates go through getDateStr like the start date, so these fields must
		 // hold year-month-day text or the save fails.
		 pstmt.setDate(16,getDateStr(BIRTHDATE.getText()));
		 pstmt.setInt(17, GENDER.getText().contains("男")?1:0);
		 pstmt.setString(18, BIRTH_PLACE.getText());
		 pstmt.setString(19, EDU_STATE.getText());
		 pstmt.setString(20, COMMENT.getText());
		 pstmt.setDate(21,getDateStr(END_DATE.getText()));
		 pstmt.setString(22, ID_PINYIN.getText());
		 pstmt.setString(23, ID.getText());
		 PreparedStatement pstmt1 = null;
		 
		 
		 pstmt1 = conn  
		 .prepareStatement("INSERT INTO `bb2_test`.`emp_id`  (`LUSER`, `LDATE`, `LCHNG`, `ADATE`, `name_company_address_book`, `name_last`, `name_first`, `work_address`, `department`,"
		 		              + " `manager`, `position`, `start_date`, `terminated_date`, `phone`, `mobile`, `home_phone`, `id_card`, `pic`, `status`, `security_level`,"
		 		              + " `show_home_phone`, `show_mobile`, `show_fax`, `list_in_address_book`, `birth_date`, `gender`, `birth_place`, `education`, `comments`, `contract_expire_date`, `user_name`, `id`) VALUES"
		 		              + " ( 'MING ZHAO', ?, '1', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, null, 'FULL TIME', 'LEVEL 5', 'YES', 'YES', 'YES', 'NO', ?, ?, ?, ?, ?, ?, ?, ?);");  
		 pstmt1.setTimestamp(1, ts);
		 pstmt1.setTimestamp(2, ts);
		 pstmt1.setString(3, L_NAME.getText()+F_NAME.getText()); 
		 pstmt1.setString(4, L_NAME.getText());
		 pstmt1.setString(5, F_NAME.getText());
		 pstmt1.setString(6, WORK_ADDR.getText());
		 pstmt1.setString(7, CLASS.getText());
		 pstmt1.setString(8, PARENT_NAME.getText());
		 pstmt1.setString(9, CLASS.getText()+"学生");
		 pstmt1.setDate(10, getDateStr(START_DATE.getText()));
		 pstmt1.setDate(11, getOneMonthDate());
		 pstmt1.setString(12, PHONE.getText());
		 pstmt1.setString(13, MOBILE.getText());
		 pstmt1.setString(14, HOME_PHONE.getText());
		 pstmt1.setString(15, ID_NUMBER.getText());
		 pstmt1.setDate(16,getDateStr(BIRTHDATE.getText()));
		 pstmt1.setInt(17, GENDER.getText().contains("男")?1:0);
		 pstmt1.setString(18, BIRTH_PLACE.getText());
		 pstmt1.setString(19, EDU_STATE.getText());
		 pstmt1.setString(20, COMMENT.getText());
		 pstmt1.setDate(21,getDateStr(END_DATE.getText()));
		 pstmt1.setString(22, ID_PINYIN.getText());
		 pstmt1.setString(23, ID.getText());
		 
		System.out.println(pstmt.toString());
		// rr is the row count the update reports; 0 means no row has this id, so the prepared
		// insert runs instead, while an existing row is only updated.
		int rr = pstmt.executeUpdate();
		System.out.println("Updated");
		if(rr == 0) {
			pstmt1.execute();
			System.out.println("Inserted");
		}
		
		 
		 
		pstmt.close();
		pstmt1.close();
		conn.close();
		}catch(ClassNotFoundException e) {
		System.out.println("Sorry,can`t find the Driver!");
		e.printStackTrace();
		JOptionPane.showMessageDialog(null,"提交失败，信息没有保存！");
		return 0;
		} catch(SQLException e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(null,"提交失败，信息没有保存！");
		return 0;
		} catch(Exception e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(null,"提交失败，信息没有保存！");
		return 0;
		}
		return 1;
	}

	/**
	 * Resets the form for a new entry: every other text field is emptied, gender is preset to 男,
	 * and the three date fields get the same defaults as in the constructor.
	 */
	private void ClearAllField() {
		System.out.println("Clear");
		ID.setText("");
		L_NAME.setText("");;
		F_NAME.setText("");;
		ID_PINYIN.setText("");;
		GENDER.setText("男");;
		CLASS.setText("");;
		BIRTHDATE.setText("");;
		BIRTH_PLACE.setText("");;
		PARENT_NAME.setText("");;
		HOME_PHONE.setText("");
		PHONE.setText("");;
		MOBILE.setText("");;
		WORK_ADDR.setText("");;
		ID_NUMBER.setText("");;
		EDU_STATE.setText("");;
		START_DATE.setText(GetNowDate()); ;
		TER_DATE.setText(GetOneMonthDate()); ;
		END_DATE.setText(GetOneYearDate());
		COMMENT.setText("");;
		
	}

	 /**
	  * The constructor makes the window visible, so creating it is enough to start the form.
	  */
	 public static void main(String[] args) {
		 new Inputwindow();
	 }

	 /**
	  * Panel that reads pic//logo.jpg relative to the working directory on every repaint and
	  * stretches it to the panel's current width and height.
	  */
	 class drawpanel extends JPanel{   //定义画布类
	       
		 @Override 
	        public void paintComponent(Graphics g){
	           
	    	   BufferedImage img=null;
	    	try {
	    		img = ImageIO.read(new FileInputStream(new File("pic//logo.jpg")));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	g.drawImage(img, 0, 0, this.getWidth(), this.getHeight(), this);
	        }
	    }
}
