/*
 * Holds the directory for the app's SQLite file, ending in a slash so names append directly, and a
 * list of fourteen table column names.
 */
package com.garberia.util.database;

import android.os.Environment;

import java.io.File;

public final class DbConstants {

	public static final String databasePath ;
	static {
		File dataDir = Environment.getDataDirectory();
		databasePath = dataDir.getAbsolutePath() + "/data/com.garberia.babyscale/databases/";
	}
	public static final String[] columnNames = { "_id", "BodyID", "FamilyID", "Resistance", "Weight",
		"Height", "Age", "Gender", "Waistline", "Hipline", "CreatedDate", "Timestamp", "UpdatedDate" ,"RecordDate" };
}
