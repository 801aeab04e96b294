/*
 * Expands the REVENUE_TOTALS table into a larger synthetic training set: it reads the rows, clones
 * them with scaled revenue and adjusted features, and inserts the copies back. run applies three
 * passes in order on one connection and re-reads the table before each, so every pass also copies
 * the rows the previous pass inserted. get_REVENUE_TOTALS_RECORD supplies the rows, the repeat
 * methods build the copies in memory, and insert_REVENUE_TOTALS_RECORD writes each pass as one
 * batch and one commit.
 */
package initial;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataAdjustment {

	public static void main(String[] args) throws SQLException, ClassNotFoundException {
		run();
	}

	/**
	 * Row counts grow with each pass: N starting rows become 13N after the year pass, 65N after
	 * the shopping-center pass and 715N after the square-meter pass. Without the re-reads, the
	 * earlier copies would not be multiplied.
	 */
	public static void run() throws ClassNotFoundException, SQLException {
		Connection connection = ConnectionHelper.getConnection();

		List<RevenueTotals> initialRevenueTotalsRecords = get_REVENUE_TOTALS_RECORD(connection);
		repeatForYEAR(initialRevenueTotalsRecords, connection);

		initialRevenueTotalsRecords = get_REVENUE_TOTALS_RECORD(connection);
		repeatForNUM_OF_SHOPPING_CENTER(initialRevenueTotalsRecords, connection);

		initialRevenueTotalsRecords = get_REVENUE_TOTALS_RECORD(connection);
		repeatForSQUARE_METER(initialRevenueTotalsRecords, connection);

		connection.close();
	}

	/**
	 * Copies the records into the later and earlier years, growing the revenue by 15% per year.
	 */
	public static void repeatForYEAR(List<RevenueTotals> initialRecords, Connection connection) throws SQLException {
		// Every input row is treated as the 2009 value, whatever its YEAR, and yields 3 later and
		// 9 earlier copies, 12 in all.
		int initialYear = 2009;
		int endYear = 2012;
		int beginYear = 2000;
		int index;
		List<RevenueTotals> newRTs = new ArrayList<RevenueTotals>();

		int currentCursorYear = initialYear;
		// Index counts years from 2009, so revenue 100 becomes 115 in 2010 and about 152.09 in
		// 2012 (100 × 1.15^3).
		for (index = 0, currentCursorYear++; currentCursorYear <= endYear; currentCursorYear++) {
			index++;
			for (RevenueTotals rt : initialRecords) {
				RevenueTotals newRT = (RevenueTotals) rt.clone();
				newRT.YEAR = currentCursorYear;
				newRT.REVENUE = rt.REVENUE * Math.pow(1.15, index);
				newRTs.add(newRT);
			}
		}

		currentCursorYear = initialYear;
		// Going back divides instead: 2008 gets about 86.96 and 2000 about 28.43 (100 / 1.15^9).
		for (index = 0, currentCursorYear--; currentCursorYear >= beginYear; currentCursorYear--) {
			index++;
			for (RevenueTotals rt : initialRecords) {
				RevenueTotals newRT = (RevenueTotals) rt.clone();
				newRT.YEAR = currentCursorYear;
				newRT.REVENUE = rt.REVENUE / Math.pow(1.15, index);
				newRTs.add(newRT);
			}
		}

		insert_REVENUE_TOTALS_RECORD(newRTs, connection);
	}

	/**
	 * Makes 4 copies of each row. Copy k has revenue × 1.3^k and both shopping-center counts
	 * raised by k, so a row with count 2 and revenue 100 yields, at k = 4, count 6 and revenue
	 * about 285.61.
	 */
	public static void repeatForNUM_OF_SHOPPING_CENTER(List<RevenueTotals> oldRecords, Connection connection) throws SQLException {
		int index;
		int maxIndex = 4;
		List<RevenueTotals> newRTs = new ArrayList<RevenueTotals>();

		// index is raised at the top of the body, so the copies run k = 1..maxIndex and no copy
		// equals its source.
		for (index = 0; index < maxIndex;) {
			index++;
			for (RevenueTotals rt : oldRecords) {
				RevenueTotals newRT = (RevenueTotals) rt.clone();
				newRT.REVENUE = rt.REVENUE * Math.pow(1.3, index);

				//
				// adjustment of data
				//
				newRT.AREA_NUM_OF_SHOPPING_CENTER += index;
				newRT.LOC_NUM_OF_SHOPPING_CENTER += index;

				newRTs.add(newRT);
			}
		}

		insert_REVENUE_TOTALS_RECORD(newRTs, connection);
	}

	/**
	 * Makes 10 copies per row, scaling revenue and SQUARE_METER alike by 1.1^k for k = 1..10. The
	 * last copy of a 50 m² row is about 129.69 m², with revenue about 2.59 times the source.
	 */
	public static void repeatForSQUARE_METER(List<RevenueTotals> oldRecords, Connection connection) throws SQLException {
		int maxIndex = 10;
		int index;
		List<RevenueTotals> newRTs = new ArrayList<RevenueTotals>();

		for (index = 0; index < maxIndex;) {
			index++;
			for (RevenueTotals rt : oldRecords) {
				RevenueTotals newRT = (RevenueTotals) rt.clone();
				// newRT starts as a copy of rt, so both revenue and the area below scale from the
				// source row's values, not from an already scaled copy.
				newRT.REVENUE = rt.REVENUE * Math.pow(1.1, index);

				//
				// adjustment of data
				//
				newRT.SQUARE_METER = newRT.SQUARE_METER * Math.pow(1.1, index);

				newRTs.add(newRT);
			}
		}

		insert_REVENUE_TOTALS_RECORD(newRTs, connection);
	}


	/**
	 * Writes all rows as one batch and one commit; autocommit stays off on the connection
	 * afterwards.
	 */
	public static void insert_REVENUE_TOTALS_RECORD(List<RevenueTotals> newRTs, Connection connection) throws SQLException {
		connection.setAutoCommit(false);

		// No column list is given, so the sequence value and the 23 parameters must follow the
		// table's column order exactly; ID comes from SEQ_REVENUE_TOTALS, not from the record.
		String sql = "insert into REVENUE_TOTALS values(SEQ_REVENUE_TOTALS.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
		for (RevenueTotals record : newRTs) {
			preparedStatement.clearParameters();
			preparedStatement.setDouble(1, record.REVENUE);
			preparedStatement.setInt(2, record.YEAR);
			preparedStatement.setInt(3, record.AREA_TYPE);
			preparedStatement.setInt(4, record.AREA_NUM_OF_SHOPPING_CENTER);
			preparedStatement.setInt(5, record.AREA_NUM_OF_OFFICE_BUILDING);
			preparedStatement.setInt(6, record.AREA_NUM_OF_BANKS);
			preparedStatement.setInt(7, record.AREA_NUM_OF_HOSPITAL);
			preparedStatement.setInt(8, record.AREA_NUM_OF_RESID_NORMAL);
			preparedStatement.setInt(9, record.AREA_NUM_OF_RESID_ADVANCED);
			preparedStatement.setInt(10, record.AREA_NUM_OF_STORE);
			preparedStatement.setDouble(11, record.SQUARE_METER);
			preparedStatement.setDouble(12, record.SUPPLIERS);
			preparedStatement.setDouble(13, record.COSMECEUTICALS);
			preparedStatement.setDouble(14, record.OTC);
			preparedStatement.setDouble(15, record.RX);
			preparedStatement.setInt(16, record.IS_MEDICARE);
			preparedStatement.setInt(17, record.LOC_NUM_OF_SHOPPING_CENTER);
			preparedStatement.setInt(18, record.LOC_NUM_OF_OFFICE_BUILDING);
			preparedStatement.setInt(19, record.LOC_NUM_OF_HOSPITAL);
			preparedStatement.setInt(20, record.LOC_NUM_OF_RESID_NORMAL);
			preparedStatement.setInt(21, record.LOC_NUM_OF_RESID_ADVANCED);
			preparedStatement.setInt(22, record.LOC_NUM_OF_BUSSTOP);
			preparedStatement.setInt(23, record.LOC_NUM_OF_METRO);
			preparedStatement.addBatch();
		}
		preparedStatement.executeBatch();
		connection.commit();
	}

	/**
	 * Reads every row of the table, unfiltered, into new objects; the unqualified name resolves in
	 * the schema set by ConnectionHelper.
	 */
	public static List<RevenueTotals> get_REVENUE_TOTALS_RECORD(Connection connection) throws SQLException {
		PreparedStatement ps = connection.prepareStatement(new StringBuilder("select * from ").append(Constants.TABLE_REVENUE_TOTALS).toString());
		ResultSet rs = ps.executeQuery();
		List<RevenueTotals> revenueTotalsList = new ArrayList<RevenueTotals>();
		while (rs.next()) {
			RevenueTotals rt = new RevenueTotals();
			rt.ID = rs.getInt("ID");
			rt.REVENUE = rs.getDouble("REVENUE");
			rt.YEAR = rs.getInt("YEAR");
			rt.AREA_TYPE = rs.getInt("AREA_TYPE");
			rt.AREA_NUM_OF_SHOPPING_CENTER = rs.getInt("AREA_NUM_OF_SHOPPING_CENTER");
			rt.AREA_NUM_OF_OFFICE_BUILDING = rs.getInt("AREA_NUM_OF_OFFICE_BUILDING");
			rt.AREA_NUM_OF_BANKS = rs.getInt("AREA_NUM_OF_BANKS");
			rt.AREA_NUM_OF_HOSPITAL = rs.getInt("AREA_NUM_OF_HOSPITAL");
			rt.AREA_NUM_OF_RESID_NORMAL = rs.getInt("AREA_NUM_OF_RESID_NORMAL");
			rt.AREA_NUM_OF_RESID_ADVANCED = rs.getInt("AREA_NUM_OF_RESID_ADVANCED");
			rt.AREA_NUM_OF_STORE = rs.getInt("AREA_NUM_OF_STORE");
			rt.SQUARE_METER = rs.getDouble("SQUARE_METER");
			rt.SUPPLIERS = rs.getDouble("SUPPLIERS");
			rt.COSMECEUTICALS = rs.getDouble("COSMECEUTICALS");
			rt.OTC = rs.getDouble("OTC");
			rt.RX = rs.getDouble("RX");
			rt.IS_MEDICARE = rs.getInt("IS_MEDICARE");
			rt.LOC_NUM_OF_SHOPPING_CENTER = rs.getInt("LOC_NUM_OF_SHOPPING_CENTER");
			rt.LOC_NUM_OF_OFFICE_BUILDING = rs.getInt("LOC_NUM_OF_OFFICE_BUILDING");
			rt.LOC_NUM_OF_HOSPITAL = rs.getInt("LOC_NUM_OF_HOSPITAL");
			rt.LOC_NUM_OF_RESID_NORMAL = rs.getInt("LOC_NUM_OF_RESID_NORMAL");
			rt.LOC_NUM_OF_RESID_ADVANCED = rs.getInt("LOC_NUM_OF_RESID_ADVANCED");
			rt.LOC_NUM_OF_BUSSTOP = rs.getInt("LOC_NUM_OF_BUSSTOP");
			rt.LOC_NUM_OF_METRO = rs.getInt("LOC_NUM_OF_METRO");

			revenueTotalsList.add(rt);
		}

		return revenueTotalsList;
	}


}
