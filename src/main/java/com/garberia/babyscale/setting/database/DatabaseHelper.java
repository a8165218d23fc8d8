/*
 * A singleton SQLiteOpenHelper that works on a prebuilt SQLite file instead of building tables in
 * onCreate. On first construction it opens the file in the databases directory, and if that fails
 * it copies a bundled resource of the same name there and opens it. The opened handle lives in a
 * static field that both query methods use, so getInstance must run before any query. The queries
 * build raw SQL from their arguments and return the open cursor to the caller.
 */
package com.garberia.babyscale.setting.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.util.database.DbVersionProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Every file path below is this directory followed by the database name.
	 */
	private static String databaseDir = DatabaseConfig.databaseDir;
	private static DatabaseHelper instance;

	/**
	 * Set only by checkDatabase; a failed open leaves any earlier handle in place.
	 */
	private static SQLiteDatabase database;

	private DatabaseHelper(Context context, int version, String databaseName) {
		super(context, databaseName, null, version);
		System.out.println("linshi我创建了1");
		System.out.println("linshi我创建了2");
		// If the existing file opens, database already holds that handle. Otherwise the bundled
		// copy is written first and then that file is opened.
		boolean dbExist = checkDatabase(databaseName);
		if (dbExist) {
			Log.i("linshi::checkDataBase", "3333手机中存在数据库");
		} else {
			Log.i("linshi::checkDataBase", "3333手机中不存在数据库");
			copyDatabase(context, databaseName);
			checkDatabase(databaseName);
		}
	}

	/**
	 * 检测数据库目录，目录存在时尝试打开数据库文件。
	 * 
	 * 数据库已打开返回true，否则返回false
	 * 
	 */
	private static boolean checkDatabase(String databaseName) {

		boolean result = false;
		File f = new File(databaseDir);
		System.out.println("linshi我创建了3");
		// On first launch the directory is missing, so this call only creates it and returns
		// false. The constructor then copies the file, and the second call finds the directory and
		// opens it.
		if (!f.exists()) {
			Log.i("linshi::checkDataBase", "1111");
			/* 创建文件夹 */
			f.mkdir();
		} else {
			Log.i("linshi::checkDataBase", "2222");
			try {
				database = SQLiteDatabase.openDatabase(databaseDir
						+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
		// This tests the shared field, not this call's open, so a handle from an earlier open also
		// counts as success.
		if (database != null) {
			result = true;
		}
		return result;
	}

	/**
	 * 将资源中的数据库拷贝到数据库目录
	 * 
	 * @param context
	 * @param databaseName
	 */
	private static void copyDatabase(Context context, String databaseName) {
		try {

			System.out.println("linshi我创建了4");
			String databaseFileNames = databaseDir + databaseName;

			File dir = new File(databaseDir);
			if (dir.exists()) {
				System.out.println("我创建了5");

			} else {
				System.out.println("我创建了6");
			}

			// The name is looked up as a class-path resource from the root, not from the app's
			// assets.
			InputStream myInput = context.getClassLoader()
					.getResourceAsStream(databaseName);
			OutputStream myOutput = new FileOutputStream(databaseFileNames);
			// transfer byte to inputfile to outputfile

			byte[] buffer = new byte[2048];
			int length;
			// Copies in 2 KB chunks; read returns -1 at end of stream, which ends the loop.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 数据库单例模式
	 * 
	 * @param context
	 * @param databaseName
	 * @return
	 */
	public static DatabaseHelper getInstance(Context context, String databaseName) {
		// Later calls return the first instance whatever databaseName they pass, so only one
		// database file is opened through this class.
		if (instance != null) {
			return instance;
		}
		// The version goes to SQLiteOpenHelper, but onCreate and onUpgrade are empty, so a version
		// change runs nothing against the copied file.
		int version = DbVersionProvider.getDatabaseVersion(context);// 读取数据库版本
		
		instance = new DatabaseHelper(context, version, databaseName);
		return instance;
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {

	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

	/**
	 * 根据类别查询数据库中的数据
	 * 
	 * @param tableName
	 *            表名
	 * @param category
	 *            类别
	 * @param bmi
	 *            BMI
	 * @return 返回一个Cursor游标
	 */
	public static Cursor queryByCategoryAndBmi(String tableName, int category,
			int bmi) {
		// Example: table T, category 2 and bmi 3 give select * from T where Category = 2 and BMI =
		// 3 order by ID.
		String sql = "select * from " + tableName + " where Category = "
				+ category + " and BMI = " + bmi + " order by ID";
		return database.rawQuery(sql, null);
	}

	/**
	 * 根据类别查询数据库中的数据
	 * 
	 * @param tableName
	 *            表名
	 * @param pregnant
	 *            怀孕阶段
	 * @param category
	 *            类别
	 * @param bmi
	 *            BMI
	 * @return 返回一个Cursor游标
	 */
	public static Cursor queryByPregnancyCategoryAndBmi(String tableName,
			int pregnant, int category, int bmi) {
		// Same form as above with a Pregnant filter first, but rows come highest ID first.
		String sql = "select * from " + tableName + " where Pregnant = "
				+ pregnant + " and Category = " + category + " and BMI = " + bmi
				+ " order by ID desc";
		return database.rawQuery(sql, null);
	}

}
