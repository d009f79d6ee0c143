package main.knockffa.main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {
	
	//VARIABLEN + KONSTRUKTOR
	
	private Connection con;
	
	// Connects with the mysql.* settings of config.yml; without a database the plugin goes on.
	public MySQL() {
		String url = "jdbc:mysql://" + Main.configcfg.getString("mysql.host") + ":" + Main.configcfg.getInt("mysql.port") + "/" + Main.configcfg.getString("mysql.database");
		try {
			con = DriverManager.getConnection(url, Main.configcfg.getString("mysql.user"), Main.configcfg.getString("mysql.password"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void close() {
		if(con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
}
