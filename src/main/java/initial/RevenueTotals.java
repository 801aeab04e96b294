/*
 * Holds one REVENUE_TOTALS row, with fields named after its columns, and gives DataAdjustment a
 * copy method for making scaled duplicates.
 */
package initial;

public class RevenueTotals implements Cloneable {

	public int ID;

	public double REVENUE;

	public int YEAR;

	public int AREA_TYPE;

	public int AREA_NUM_OF_SHOPPING_CENTER;

	public int AREA_NUM_OF_OFFICE_BUILDING;

	public int AREA_NUM_OF_BANKS;

	public int AREA_NUM_OF_HOSPITAL;

	public int AREA_NUM_OF_RESID_NORMAL;

	public int AREA_NUM_OF_RESID_ADVANCED;

	public int AREA_NUM_OF_STORE;

	public double SQUARE_METER;

	public double SUPPLIERS;

	public double COSMECEUTICALS;

	public double OTC;

	public double RX;

	public int IS_MEDICARE;

	public int LOC_NUM_OF_SHOPPING_CENTER;

	public int LOC_NUM_OF_OFFICE_BUILDING;

	public int LOC_NUM_OF_HOSPITAL;

	public int LOC_NUM_OF_RESID_NORMAL;

	public int LOC_NUM_OF_RESID_ADVANCED;

	public int LOC_NUM_OF_BUSSTOP;

	public int LOC_NUM_OF_METRO;

	/**
	 * Every field is primitive, so the field-by-field copy from super.clone shares nothing with
	 * the source; the checked exception is rethrown unchecked.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
