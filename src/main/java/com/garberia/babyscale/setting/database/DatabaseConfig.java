/*
 * Holds the constants for the local SQLite store: the app's databases directory under the data
 * partition and the body-record column names in table order, index 0 to 13.
 */
package com.garberia.babyscale.setting.database;

import android.os.Environment;

public final class DatabaseConfig {

	/** 数据库存放的目录 */
	public static final String databaseDir = Environment.getDataDirectory()
			.getAbsolutePath() + "/data/com.garberia.babyscale/databases/";

	
	/** 数据库表的字段 */
	public static final String[] columnNames = {
			"_id", // 0
			"BodyID",// 1
			"FamilyID", // 2
			"Resistance", // 3
			"Weight", // 4
			"Height",// 5
			"Age", // 6
			"Gender",// 7
			"Waistline",// 8
			"Hipline",// 9
			"CreatedDate",// 10
			"Timestamp",// 11
			"UpdatedDate",// 12
			"RecordDate" // 13
	};

}
