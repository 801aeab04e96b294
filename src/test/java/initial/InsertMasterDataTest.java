/*
 * Tests InsertMasterData in two ways. A full run must load each mapped resource file into its
 * table. A direct insert must store missing or blank CSV fields as NULL. Tables are emptied
 * beforehand, so row counts reflect only the load.
 */
package initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.junit.Test;

public class InsertMasterDataTest {

	@Test
	public void loadsEveryFileIntoItsTable() throws Exception {
		Connection connection = ConnectionHelper.getConnection();
		Statement statement = connection.createStatement();
		// Keys of INITIAL_MASTER_DATA are table names and values are resource paths, read again
		// below.
		for (String tableName : InsertMasterData.INITIAL_MASTER_DATA.keySet()) {
			statement.execute("delete from " + tableName);
		}

		InsertMasterData.run();

		for (Map.Entry<String, String> entry : InsertMasterData.INITIAL_MASTER_DATA.entrySet()) {
			List<String> lines = IOUtils.readLines(InsertMasterData.class.getResourceAsStream(entry.getValue()), StandardCharsets.UTF_8);
			lines.removeIf(StringUtils::isBlank);
			ResultSet rs = statement.executeQuery("select count(*) from " + entry.getKey());
			rs.next();
			// The first nonblank line is a header, hence size minus one; the table name serves as
			// the failure message.
			assertEquals(entry.getKey(), lines.size() - 1, rs.getInt(1));
		}
		ResultSet rs = statement.executeQuery("select NAME, SQUARE_METER, IS_MEDICARE from RENTAL where ID = 1");
		assertTrue(rs.next());
		assertEquals("Main Street 12", rs.getObject(1));
		// These boxed comparisons need the loader to convert fields to column types, here a Double
		// 120.5 and an Integer 1, not strings.
		assertEquals(120.5, rs.getObject(2));
		assertEquals(1, rs.getObject(3));
		connection.close();
	}

	@Test
	public void leavesMissingAndBlankValuesNull() throws Exception {
		Connection connection = ConnectionHelper.getConnection();
		Statement statement = connection.createStatement();
		statement.execute("delete from AREA");

		// Row 7 lacks the AREA_TYPE field, row 8 has a single space there and row 9 leaves NAME
		// empty; each of these must end up NULL.
		InsertMasterData.insert(connection, Constants.TABLE_AREA, Arrays.asList("ID,NAME,AREA_TYPE", "7,Harbour", "8,Old Town, ", "9,,2"));

		ResultSet rs = statement.executeQuery("select ID, NAME, AREA_TYPE from AREA order by ID");
		assertTrue(rs.next());
		assertEquals(7, rs.getInt(1));
		assertNull(rs.getObject(3));
		assertTrue(rs.next());
		assertEquals("Old Town", rs.getString(2));
		assertNull(rs.getObject(3));
		assertTrue(rs.next());
		assertNull(rs.getObject(2));
		assertEquals(2, rs.getInt(3));
		assertFalse(rs.next());
		connection.close();
	}

}
