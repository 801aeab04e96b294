/*
 * Holds the connection settings, schema and table names that the loaders read; the fields are
 * public and not final, so reassigning one changes what every later call uses.
 */
package initial;

public class Constants {

	/**
	 * ConnectionHelper applies this through SET SCHEMA, and InsertMasterData uses it to look up
	 * column types in table_columns.
	 */
	public static String SCHEMA = "SAMPLE_SCHEMA";

	/**
	 * Table for training
	 */
	public static String TABLE_REVENUE_TOTALS = "REVENUE_TOTALS";

	public static String HANA_JDBC_URL = "jdbc:sap://hana-host.example:30015";
	
	public static String HANA_JDBC_USER = "SYSTEM";
	
	public static String HANA_JDBC_PASSWORD = "<HANA_PASSWORD>";

	public static String TABLE_MER_FITTED = "MYPAL_MER_FITTED_TAB";

	public static String TABLE_MER_PAL_PMMLMODEL = "MYPAL_MER_PAL_PMMLMODEL_TAB";

	public static String TABLE_MER_RESULTS = "MYPAL_MER_RESULTS_TAB";

	public static String TABLE_MER_SIGNIFICANCE = "MYPAL_MER_SIGNIFICANCE_TAB";

	public static String TABLE_MER_DATA = "MYPAL_MER_DATA_TAB";

	public static String TABLE_MER_CONTROL = "MYPAL_MER_CONTROL_TAB";

	/**
	 * Tables and Master data for scoring
	 */
	public static String TABLE_LOCATION = "LOCATION";

	public static String TABLE_LOCATION_TIME = "LOCATION_TIME";

	public static String TABLE_RENTAL = "RENTAL";

	public static String TABLE_RENTAL_TIME = "RENTAL_TIME";

	public static String TABLE_AREA = "AREA";

	public static String TABLE_AREA_TIME = "AREA_TIME";

	public static String TABLE_STORE = "DRUGSTORE";

	public static String TABLE_STORE_TIME = "DRUGSTORE_TIME";

	public static String TABLE_LOC_RENT_DISTANCE = "LOCATION_RENTAL_DISTANCE";

	/**
	 * Qualified with its own schema, so it does not depend on the SET SCHEMA applied to each
	 * connection.
	 */
	public static String SP_MER = "_SYS_AFL.MYPAL_MER_SP";

}
