/*
 * Opens a JDBC connection to the HANA database with the configured URL and credentials, then runs
 * SET SCHEMA so unqualified table names resolve in Constants.SCHEMA.
 */
package initial;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ConnectionHelper {

	public static Connection getConnection() throws ClassNotFoundException, SQLException {
		Class.forName("com.sap.db.jdbc.Driver");
		Connection connection = DriverManager.getConnection(Constants.HANA_JDBC_URL, Constants.HANA_JDBC_USER, Constants.HANA_JDBC_PASSWORD);
		PreparedStatement ps = connection.prepareStatement(new StringBuilder("SET SCHEMA ").append(Constants.SCHEMA).toString());
		ps.execute();
		ps.close();
		return connection;
	}

}
