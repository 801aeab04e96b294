/*
 * Stand-in for SAP HANA's JDBC driver and server, which can't be had here.
 * It takes jdbc:sap: URLs and hands each connection on to the H2 file database target/hana (MODE=Oracle);
 * the host in the URL is never contacted. A new database gets the project's schema.sql and
 * HANA's system view TABLE_COLUMNS, computed from H2's INFORMATION_SCHEMA.COLUMNS.
 */
package com.sap.db.jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class Driver extends org.h2.Driver {

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:sap:");
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// Only a new H2 file gets schema.sql, which the real driver never runs.
		boolean isNew = !new File("target/hana.mv.db").exists();
		Connection connection = super.connect("jdbc:h2:./target/hana;MODE=Oracle", info);
		try (Statement statement = connection.createStatement()) {
			if (isNew) {
				statement.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
				statement.execute("CREATE SCHEMA SYS");
				statement.execute("CREATE VIEW SYS.TABLE_COLUMNS AS SELECT TABLE_SCHEMA SCHEMA_NAME, TABLE_NAME,"
						+ " ORDINAL_POSITION POSITION, CASE WHEN DATA_TYPE = 'INTEGER' THEN 'INT'"
						+ " WHEN DATA_TYPE = 'DOUBLE PRECISION' THEN 'DOUBLE' WHEN DATA_TYPE LIKE '%CHAR%' THEN 'STRING'"
						+ " END CS_DATA_TYPE_NAME FROM INFORMATION_SCHEMA.COLUMNS");
			}
			statement.execute("SET SCHEMA_SEARCH_PATH SYS");
		}
		return connection;
	}

}
