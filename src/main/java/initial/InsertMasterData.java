/*
 * Loads comma-separated resource files into master-data tables. insert(Connection) reads each file
 * named in INITIAL_MASTER_DATA, drops blank lines and hands the rest to insert(Connection, String,
 * List). That method builds a parameterized insert from the first line's field count and converts
 * each value by the column type read from table_columns. Each table is committed as its own batch.
 */
package initial;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class InsertMasterData {

	/**
	 * A HashMap, so tables load in no fixed order, and no entry can count on another table being
	 * loaded first.
	 */
	public static Map<String, String> INITIAL_MASTER_DATA = new HashMap<String, String>();

	static {
		INITIAL_MASTER_DATA.put(Constants.TABLE_LOCATION, "Location_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_LOCATION_TIME, "Location_Time_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_RENTAL, "Rental_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_RENTAL_TIME, "Rental_Time_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_AREA, "Area_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_AREA_TIME, "Area_Time_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_STORE, "Store_Data.txt");
		INITIAL_MASTER_DATA.put(Constants.TABLE_STORE_TIME, "Store_Time_Data.txt");
	}

	public static void main(String[] args) throws ClassNotFoundException, SQLException, IOException {
		run();
	}

	public static void run() throws ClassNotFoundException, SQLException, IOException {
		Connection connection = ConnectionHelper.getConnection();
		insert(connection);
		connection.close();
	}

	public static void insert(Connection connection) throws IOException, SQLException {
		for (Map.Entry<String, String> entry : INITIAL_MASTER_DATA.entrySet()) {
			String tableName = entry.getKey();
			String fileName = entry.getValue();
			// A relative name, so the file is looked up beside this class, in the initial package
			// on the classpath.
			InputStream is = InsertMasterData.class.getResourceAsStream(fileName);
			List<String> records = IOUtils.readLines(is);
			List<String> realRecords = new ArrayList<String>();
			for (String record : records) {
				if (StringUtils.isBlank(record)) {
					continue;
				}
				realRecords.add(record);
			}
			is.close();
			insert(connection, tableName, realRecords);
		}
	}

	public static void insert(Connection connection, String tableName, List<String> records) throws SQLException {
		connection.setAutoCommit(false);

		int numOfParam = 0;
		String sql = "";
		PreparedStatement preparedStatement = null;

		// Column types come back ordered by position, so index x of a row matches column x of the
		// table.
		PreparedStatement psMeta = connection
				.prepareStatement("select * from table_columns where schema_name = ? and table_name = ? order by position ");
		psMeta.setString(1, Constants.SCHEMA);
		psMeta.setString(2, tableName);
		ResultSet rs = psMeta.executeQuery();
		List<String> columnTypes = new ArrayList<String>();
		while (rs.next()) {
			columnTypes.add(rs.getString("CS_DATA_TYPE_NAME"));
		}

		for (int i = 0; i < records.size(); i++) {
			String record = records.get(i);
			// splitPreserveAllTokens keeps empty fields, so "1,,3" gives three tokens, and the
			// empty middle one later becomes NULL.
			String[] recordArray = StringUtils.splitPreserveAllTokens(record, ",");

			// the first line only gives the number of columns
			if (i == 0) {
				// The header line's values are not inserted; only its field count is kept, e.g.
				// three fields build values(?,?,?).
				numOfParam = recordArray.length;
				sql = new StringBuilder("insert into ").append(tableName).append(" values(").toString();
				for (int j = 0; j < numOfParam; j++) {
					if (j == 0) {
						sql = new StringBuilder(sql).append("?").toString();
					} else {
						sql = new StringBuilder(sql).append(",?").toString();
					}
				}
				sql = new StringBuilder(sql).append(")").toString();

				System.out.println(sql);

				preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			} else {
				preparedStatement.clearParameters();
				for (int x = 0; x < numOfParam; x++) {
					Object value = null;
					try {
						// A row with fewer fields than the header throws here; the exception is
						// ignored and the column gets NULL.
						value = recordArray[x];
					} catch (Exception e) {
					}

					if (StringUtils.isBlank((String) value)) {
						value = null;
					}

					if (value != null) {
						String type = columnTypes.get(x);
						// Only INT and DOUBLE are parsed; any other type, STRING included, is
						// bound as the raw text.
						if (type.equals("INT")) {
							value = Integer.parseInt((String) value);
						} else if (type.equals("DOUBLE")) {
							value = Double.parseDouble((String) value);
						} else if (type.equals("STRING")) {
							value = (String) value;
						}
					}

					preparedStatement.setObject(x + 1, value);
				}
				preparedStatement.addBatch();
			}
		}
		// All data rows of the table go out as one batch and one commit.
		preparedStatement.executeBatch();
		connection.commit();
	}

}
