/*
 * Checks that DataAdjustment.run expands each seeded REVENUE_TOTALS row into 715 rows for its area
 * type, spanning 2000 to 2012. It also checks that revenue is scaled by compound factors for year,
 * shopping centres and floor space. The table is emptied first, so every counted row stems from
 * the two inserted rows.
 */
package initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class DataAdjustmentTest {

	@Test
	public void growsEachTrainingRowInto715() throws Exception {
		Connection connection = ConnectionHelper.getConnection();
		Statement statement = connection.createStatement();
		statement.execute("delete from REVENUE_TOTALS");
		statement.execute("insert into REVENUE_TOTALS values(SEQ_REVENUE_TOTALS.NEXTVAL,1000,2009,1,2,10,3,1,20,5,2,100,10,0.3,0.4,0.3,1,1,4,0,8,2,3,1)");
		statement.execute("insert into REVENUE_TOTALS values(SEQ_REVENUE_TOTALS.NEXTVAL,2000,2009,2,0,4,1,0,30,8,1,80,6,0.5,0.3,0.2,0,0,2,1,12,4,1,0)");

		DataAdjustment.run();

		ResultSet rs = statement.executeQuery("select AREA_TYPE, count(*), min(\"YEAR\"), max(\"YEAR\") from REVENUE_TOTALS group by AREA_TYPE order by AREA_TYPE");
		for (int areaType = 1; areaType <= 2; areaType++) {
			assertTrue(rs.next());
			assertEquals(areaType, rs.getInt(1));
			// 715 is 13 years (2000 to 2012 inclusive) times 55 rows per year.
			assertEquals(715, rs.getInt(2));
			assertEquals(2000, rs.getInt(3));
			assertEquals(2012, rs.getInt(4));
		}
		assertFalse(rs.next());

		// the first row in 2012, with four more shopping centres and ten steps of 10% more floor space
		rs = statement.executeQuery("select REVENUE, LOC_NUM_OF_SHOPPING_CENTER, SQUARE_METER from REVENUE_TOTALS"
				+ " where AREA_TYPE = 1 and \"YEAR\" = 2012 and AREA_NUM_OF_SHOPPING_CENTER = 6 and SQUARE_METER > 250");
		// SQUARE_METER > 250 keeps only the tenth floor step: 100 × 1.1^10 ≈ 259.4, while nine
		// steps give about 235.8.
		assertTrue(rs.next());
		// The given 1000 is multiplied by 1.15 for each of the three years from 2009 to 2012, by
		// 1.3 for each of the four extra centres and by 1.1 for each of the ten floor steps.
		assertEquals(1000 * Math.pow(1.15, 3) * Math.pow(1.3, 4) * Math.pow(1.1, 10), rs.getDouble(1), 1e-6);
		assertEquals(5, rs.getInt(2));
		assertEquals(100 * Math.pow(1.1, 10), rs.getDouble(3), 1e-9);
		assertFalse(rs.next());

		// the first row in 2000, as it was given
		rs = statement.executeQuery("select REVENUE from REVENUE_TOTALS"
				+ " where AREA_TYPE = 1 and \"YEAR\" = 2000 and AREA_NUM_OF_SHOPPING_CENTER = 2 and SQUARE_METER = 100");
		assertTrue(rs.next());
		// 2000 lies nine years before 2009, so the revenue is divided by 1.15^9 instead.
		assertEquals(1000 / Math.pow(1.15, 9), rs.getDouble(1), 1e-9);
		assertFalse(rs.next());
		connection.close();
	}

}
