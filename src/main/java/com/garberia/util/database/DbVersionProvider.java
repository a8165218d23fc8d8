package com.garberia.util.database;

import android.content.Context;

/**
 * Version of the bundled databases, given to SQLiteOpenHelper.
 */
public final class DbVersionProvider {
	private static final int VERSION = 1;

	public static int getDbVersion(Context context) {
		return VERSION;
	}

	public static int getDatabaseVersion(Context context) {
		return VERSION;
	}
}
