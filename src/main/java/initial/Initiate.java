/*
 * Loads master data, then expands revenue rows, each step on its own connection.
 */
package initial;

import java.io.IOException;
import java.sql.SQLException;

public class Initiate {

	public static void main(String[] args) throws ClassNotFoundException, SQLException, IOException {
		InsertMasterData.run();
		DataAdjustment.run();
	}

}
