import ixreDor.SimpleFees;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Card registration window: finds a child by ID, lists the child's pickup cards, registers the card
 * on the reader with the next Holder_id, and takes the chosen card holder's photo.
 */
public class simpleRegCard {

	JTextField ID;
	JLabel Name;
	DefaultListModel<cardInfo> cards;
	JList<cardInfo> cardList;
	CamPanel cam;
	/**
	 * The child that was found; cards are registered for this id.
	 */
	String childID;
	String SQLIP=System.getProperty("SQLIP", "192.168.1.100");

	public simpleRegCard(){
		JFrame base=new JFrame("卡注册");
		base.setSize(900, 600);
		base.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		base.setLayout(new BorderLayout());

		ID=new JTextField();
		Name=new JLabel();
		cards=new DefaultListModel<cardInfo>();
		cardList=new JList<cardInfo>(cards);
		cam=new CamPanel();

		JPanel showPanel=new JPanel();
		showPanel.setLayout(new GridLayout(1, 5));
		showPanel.add(new JLabel("学号"));		showPanel.add(ID);
		JButton searchBtn= new JButton("查找");
		searchBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// An empty field is ignored.
				if (!ID.getText().equals("")) {
					Search();
				}
			}});
		showPanel.add(searchBtn);
		showPanel.add(new JLabel("姓名"));		showPanel.add(Name);

		JButton regBtn= new JButton("读卡注册");
		regBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// The card wait runs off the event thread, as in the fee lookup.
				new Thread(() -> Register()).start();
			}});

		// The chosen card's holder is the one the next photo is saved for.
		cardList.addListSelectionListener(new ListSelectionListener(){
			@Override
			public void valueChanged(ListSelectionEvent e) {
				cardInfo card=cardList.getSelectedValue();
				if (card!=null) {
					cam.HolderID=card.HolderID;
					cam.btn.setEnabled(true);
				}
			}});
		base.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosed(WindowEvent e) {
				if (cam.t!=null) cam.exitcam();
			}});

		JScrollPane listPane=new JScrollPane(cardList);
		listPane.setPreferredSize(new Dimension(250, 0));
		base.add("North",showPanel);
		base.add("West",listPane);
		base.add("Center",cam);
		base.add("South",regBtn);
		base.setVisible(true);
	}

	Connection connect() throws ClassNotFoundException, SQLException {
		String driver = "com.mysql.jdbc.Driver";
		String url = "jdbc:mysql://"+SQLIP+":3307/bb2_test";
		String user = "root";
		String password = System.getProperty("SQLPASSWORD", "YOUR_DB_PASSWORD");
		Class.forName(driver);
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * Shows the child of the ID in the field, uppercased as Inputwindow does, and the child's cards.
	 */
	private int Search() {
		ID.setText(ID.getText().toUpperCase());
		childID=null;
		Name.setText("");
		cards.clear();
		try {
			Connection conn=connect();
			PreparedStatement pstmt=conn.prepareStatement("select * from emp_id where id=?");
			pstmt.setString(1, ID.getText());
			ResultSet rs=pstmt.executeQuery();
			if (!rs.next()) {
				conn.close();
				JOptionPane.showMessageDialog(null, "没有此人的注册信息！！");
				return 0;
			}
			childID=rs.getString("id");
			Name.setText(rs.getString("name_company_address_book"));
			ListCards(conn);
			conn.close();
		} catch(ClassNotFoundException | SQLException e) {
			e.printStackTrace();
		}
		return 1;
	}

	private void ListCards(Connection conn) throws SQLException {
		cards.clear();
		PreparedStatement pstmt=conn.prepareStatement("select * from emp_nfcid where id=? order by Holder_id");
		pstmt.setString(1, childID);
		ResultSet rs=pstmt.executeQuery();
		while (rs.next()) {
			cardInfo card=new cardInfo();
			card.ID=childID;
			card.BBname=Name.getText();
			card.CardID=rs.getString("id_nfc");
			card.HolderID=rs.getString("Holder_id");
			cards.addElement(card);
		}
	}

	/**
	 * Reads the card on the reader as the fee lookup does and registers it for the shown child,
	 * numbered after the child's other cards as sinpleupdate numbers them.
	 */
	private int Register() {
		if (childID==null) return 0;
		String cardID=SimpleFees.ReadCard();
		if (cardID==null) return 0;
		try {
			Connection conn=connect();
			PreparedStatement pstmt=conn.prepareStatement("select count(*) from emp_nfcid where id=?");
			pstmt.setString(1, childID);
			ResultSet rs=pstmt.executeQuery();
			rs.next();
			int ser=rs.getInt(1)+1;
			pstmt=conn.prepareStatement("insert into emp_nfcid (id,id_nfc,Holder_id) values (?,?,?)");
			pstmt.setString(1, childID);
			pstmt.setString(2, cardID.toUpperCase());
			pstmt.setString(3, childID+"P"+ser);
			pstmt.executeUpdate();
			ListCards(conn);
			conn.close();
		} catch(ClassNotFoundException | SQLException e) {
			e.printStackTrace();
		}
		return 1;
	}
}
