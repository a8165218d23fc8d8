/*
 * Keeps one shared SQLite handle for a database of family members' weight and height records, and
 * offers static SQL helpers that read and write it. getInstance must run first. Its constructor
 * opens the database file under DbConstants.databasePath; if that fails, it copies a same-named
 * file from the class loader's resources there and opens it again. Every static query, insert,
 * update and delete then uses the static database field rather than the helper's own database.
 * onCreate and onUpgrade therefore do nothing, and the schema is whatever the copied file holds.
 * Query methods return raw cursors for the caller to close.
 */
package com.garberia.util.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.util.DateUtil;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class BabyDbHelper extends SQLiteOpenHelper {

	/**
	 * Created once by getInstance; later calls return it unchanged, so the context and dbName of
	 * the first call win.
	 */
	private static BabyDbHelper instance = null;
	/**
	 * Shared handle used by every static method; it stays null until openExistingDatabase
	 * succeeds, so any query before getInstance throws NullPointerException.
	 */
	private static SQLiteDatabase database;
	/**
	 * Ends with a slash, so a file name is appended directly to form the database path.
	 */
	private static String dbDirectory = DbConstants.databasePath;

	private BabyDbHelper(Context context, int dbVersion, String dbName) {
		super(context, dbName, null, dbVersion);
		System.out.println("我创建了1");
		System.out.println("我创建了2");
		// On first run the directory is absent, so the first open only creates it and returns
		// false; the copy then writes the file and the second open finds it. If the copy fails,
		// database stays null.
		if (!openExistingDatabase(dbName)) {
			copyDatabaseFromAssets(context, dbName);
			openExistingDatabase(dbName);
		}
	}

	/**
	 * Empty because the schema arrives with the copied file.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	/**
	 * 查询表内所有记录
	 * 
	 * @param tableName
	 *            String 表名
	 */
	public static Cursor queryAll(String tableName) {
		String sql = "select * from " + tableName;
		return database.rawQuery(sql, null);
	}
	public static Cursor queryChildrenInOtherFamilies(String tableName,
			int FamilyID) {
		// Keeps rows whose Birthday is before the moment five years ago (SQLite's 'now' is UTC)
		// and whose FamilyID differs, newest CreatedDate first. Birthday is compared as text with
		// datetime's yyyy-MM-dd HH:MM:SS string, so it follows date order only when stored in that
		// layout.
		String sql = "select * from " + tableName + " where  Birthday  < datetime('now','-5 year') and FamilyID != "
				+ FamilyID + " order by CreatedDate desc ";
		Cursor cursor = database.rawQuery(sql, null);

		if (cursor != null) {
			return cursor;
		}
		return null;
	
	}
	public static Cursor queryByAgeDayRange(String tableName,int ageDayMin,int ageDayMax){
		// BETWEEN includes both ends, so min 10 and max 20 returns Age_day 10 through 20, smallest
		// first.
		String sql = "select * from " + tableName + " where Age_day BETWEEN '"+ageDayMin+"' AND '"+ageDayMax+"' order by Age_day asc";
		
		Cursor cursor = database.rawQuery(sql, null);
		
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	public static Cursor queryByTimestamp(String tableName,
			String timestamp) {
		// Both sides pass through datetime() so differing text layouts compare as times; the match
		// is strictly later, and a Timestamp datetime() cannot parse becomes NULL and is never
		// returned.
		String sql = "select * from " + tableName + " where  datetime(Timestamp ) >   datetime ( '" + timestamp + "') ";
		Cursor cursor = database.rawQuery(sql, null);
		Log.e("DB::TDBhelper::findByTime", "sql"+sql);
		return cursor;
	}
	public static Cursor queryByColumn(String tableName, String columnName,
			int columnValue) {
		// columnValue is an int, so it is written as a bare number; rows come largest _id first.
		String sql = "select * from " + tableName + " where " + columnName
				+ "=" + columnValue + " order by _id desc ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	public static BabyDbHelper getInstance(Context context, String dbName) {
		if (instance == null) {
			// The version read here only reaches SQLiteOpenHelper; none of the static methods
			// consult it.
			int dbVersion = DbVersionProvider.getDbVersion(context);
			instance = new BabyDbHelper(context, dbVersion, dbName);
		}
		return instance;
	}

	public static void insertBody(BodyDB bodyDB) {

		String date = DateUtil.currentDateTime();
		// Pads the random suffix to three digits, so 7 becomes "007".
		DecimalFormat format = new DecimalFormat("#000");
		Date date1 = new Date(System.currentTimeMillis());// 获取当前时间
		// hh is the 12-hour clock, so 1 AM and 1 PM give the same digits; with milliseconds the
		// stamp is 15 digits.
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddhhmmssSSS");
		String idstr = formatter.format(date1);// 获得时间后拼接字符串
		// nextInt(999) yields 0 to 998, so the ID is 18 digits: stamp S with random 42 gives S
		// followed by 042.
		bodyDB.setBodyID(idstr + format.format(new Random().nextInt(999)));
		// Values are positional with no column list, so they must follow the table's column order.
		// The -1 values fill the slots where syncBodies binds resistance, waistline and hipline,
		// and 0 fills its IsDeleted slot. BodyID is unquoted, so SQLite reads it as a numeric
		// literal.
		String sql = "insert into BS_Body values( null," + bodyDB.getBodyID() + "," + bodyDB.getFamilyID()
				+ ",-1," + bodyDB.getWeight() + "," + bodyDB.getHeight() + "," + bodyDB.getAge()
				+ "," + bodyDB.getGender() + ",-1,-1," + "'" + date + "','" + date + "','" + date
				+ "'," + 0 + ",'" + date + "' )";
		Log.v("TDBHelper::insertBody", "sql =" + sql);
		database.execSQL(sql);
	}

	/**
	 * replace into deletes any row that conflicts on a unique key and then inserts; both trailing
	 * date slots get the current time.
	 */
	public static void insertFamily(Family family) {
		String date = DateUtil.currentDateTime();
		// 名称、生日、头像以参数绑定，避免其中的引号破坏语句
		String sql = "replace into BS_Family values( null," + family.getFamilyId() + ","
				+ family.getMemberId() + ",?," + family.getHeight()
				+ "," + family.getWeight() + ",?," + family.getGender()
				+ ",?,'" + date + "','" + date + "')";
		System.out.println("insertFamily::" + sql);
		// String.valueOf turns a null name, birthday or avatar into the text "null" rather than
		// SQL NULL.
		database.execSQL(sql, new Object[] { String.valueOf(family.getName()),
				String.valueOf(family.getBirthday()), String.valueOf(family.getAvatar()) });
	}

	public static void insertMother(Mother mother) {
		// Same replace behaviour as insertFamily; the three bound values become text, with null
		// written as "null".
		String sql = "replace into BS_Mother values( null," + mother.getFamilyId() + ","
				+ mother.getPregnant() + ",?," + mother.getTwins()
				+ "," + mother.getIsIBW() + ",?,?)";
		System.out.println(sql);
		database.execSQL(sql, new Object[] { String.valueOf(mother.getYoungMother()),
				String.valueOf(mother.getChildBirth()), String.valueOf(mother.getLMP()) });
	}

	/**
	 * 自己封装 更新数据库内容方法 sql：update table set m=2,…… where id=1 or 2 比之前的方法更加灵活
	 * 用来更新数据 同时把 Timestamp 更新为当前时间
	 */
	public static void updateWithTimestamp(String tableName, String[] columsName,
			String[] strArrs, int[] intArrs, float[] floatArrs, String columsIDName, int att_userID) {
		String date = DateUtil.currentDateTime();
		StringBuilder builder = new StringBuilder();
		List<Object> bindArgs = new ArrayList<Object>();
		builder.append(" update " + tableName + " set ");
		// Columns take values in order: first from strArrs (bound), then intArrs, then floatArrs.
		// Columns {Name, Age, Weight} with {"a"}, {3}, {4.5f} give "Name = ? , Age = 3 , Weight =
		// 4.5". A columsName longer than the three arrays together throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < columsName.length; i++) {
			builder.append(columsName[i]);
			if (i < strArrs.length) {
				// 字符串值以参数绑定
				builder.append(" = ?");
				bindArgs.add(String.valueOf(strArrs[i]));
			}
			else if (i >= strArrs.length && i < strArrs.length + intArrs.length) {
				builder.append(" = " + intArrs[i - strArrs.length]);
			}
			else {
				builder.append(" = " + floatArrs[i - strArrs.length - intArrs.length]);
			}
			if (i != columsName.length - 1) {
				builder.append(" , ");
			}
		}
		// Timestamp is appended after the listed columns; every row whose columsIDName equals
		// att_userID changes.
		builder.append(", Timestamp = '" + date + "' where " + columsIDName + " = " + att_userID);

		Log.w("TDBHelper::updateTime", "111sql=" + builder);
		// Bind arguments line up with the ? marks because string columns always come first.
		database.execSQL(builder.toString(), bindArgs.toArray());

	}
	/**
	 * Returns false when any statement fails; the whole batch is then rolled back.
	 */
	public static boolean syncBodies(List<BodyDB> updateList, List<BodyDB> insertList) {
		
		String date = DateUtil.currentDateTime();
		database.beginTransaction();
		try {
			// Deletes happen only for BodyIDs present in both lists; each match removes every
			// stored row with that BodyID.
			for (BodyDB delBodyDB : updateList) {
				for (BodyDB insertBodyDB : insertList) {
					//如果两个列表中存在相同的BodyID，先删除原记录
					if (insertBodyDB.getBodyID().equals(delBodyDB.getBodyID())) {				  
					String sql = "delete from " + "BS_Body" + " where BodyID=?";
						database.execSQL(sql, new Object[] { insertBodyDB.getBodyID() });
					}
			  }
			}
			// Inserts each record of updateList, so a deleted BodyID returns with fresh values;
			// insertList only decides which rows are deleted.
			for (BodyDB insertBodyDB : updateList) {
				// Two slots get the current time inline; the rest are bound, with RecordDate and
				// UpdatedDate passed as text.
				String sql = "insert  into BS_Body values( null,?,?,?,?,?,?,?,?,?,?,?,'" + date + "',?,'" + date + "' )";
				database.execSQL(sql, new Object[] { insertBodyDB.getBodyID(), insertBodyDB.getFamilyID(),
						insertBodyDB.getResistance(), insertBodyDB.getWeight(), insertBodyDB.getHeight(),
						insertBodyDB.getAge(), insertBodyDB.getGender(), insertBodyDB.getWaistline(),
						insertBodyDB.getHipline(), String.valueOf(insertBodyDB.getRecordDate()),
						String.valueOf(insertBodyDB.getUpdatedDate()), insertBodyDB.getIsDeleted() });
			}
			// Without this call endTransaction rolls back; reaching it means every delete and
			// insert succeeded, and the finally block then commits.
			database.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			// Any exception lands here, including a NullPointerException from a null BodyID, so
			// the batch is undone.
			return false;
		} finally {
			database.endTransaction();
		}
	}
	public static Cursor queryChildrenWithinFiveYears(String tableName) {
		// Opposite age test to queryChildrenInOtherFamilies, across all families: Birthday later
		// than five years ago, newest CreatedDate first.
		String sql = "select * from " + tableName + " where  Birthday  > datetime('now','-5 year')   order by CreatedDate desc ";
		Cursor cursor = database.rawQuery(sql, null);

		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	public static Cursor queryByAgeDayRangeDesc(String tableName,int ageDayMin,int ageDayMax){
		// Same inclusive range as queryByAgeDayRange, largest Age_day first.
		String sql = "select * from " + tableName + " where Age_day BETWEEN '"+ageDayMin+"' AND '"+ageDayMax+"' order by Age_day desc";
		
		Cursor cursor = database.rawQuery(sql, null);
		
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	public static Cursor queryActiveByColumn(String tableName, String columnName,
			int columnValue) {
		String sql = "select * from " + tableName + " where " + columnName
				+ "=" + columnValue + " and IsDeleted = '0' order by RecordDate desc ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	private static void copyDatabaseFromAssets(Context context, String dbName) {
		try {
			System.out.println("我创建了4");
			String dbPath = dbDirectory + dbName;
			File tmpFile = new File(dbDirectory);
			if (tmpFile.exists()) {
				System.out.println("我创建了5");
			} else {
				System.out.println("我创建了6");
			}
			// The source is looked up in the class loader's resources under the bare dbName.
			InputStream dbInputStream = context.getClassLoader().getResourceAsStream(dbName);
			OutputStream dbOutputStream = new FileOutputStream(dbPath);
			byte[] buffer = new byte[2048];
			int read;
			try {
				// Copies in 2048-byte chunks until read reports no more data.
				while ((read = dbInputStream.read(buffer)) > 0) {
					dbOutputStream.write(buffer, 0, read);
				}
				dbOutputStream.flush();
			} finally {
				// The finally block closes both streams whether or not the copy finishes.
				dbOutputStream.close();
				dbInputStream.close();
			}
		} catch (IOException e) {
			// A failed copy is only printed; the constructor still tries opening again.
			e.printStackTrace();
		}
	}

	/**
	 * 自己封装 更新数据库内容方法 sql：update table set m=2,…… where id=1 or 2 比之前的方法更加灵活
	 * 用来更新数据 不需要同步时更新的时间
	 */
	public static void updateColumns(String tableName, String[] columsName, String[] strArrs,
			int[] intArrs, float[] floatArrs, String columsIDName, int att_userID) {
		StringBuilder builder = new StringBuilder();
		List<Object> bindArgs = new ArrayList<Object>();
		builder.append(" update " + tableName + " set ");
		// Same column mapping as updateWithTimestamp, but Timestamp is left untouched.
		for (int i = 0; i < columsName.length; i++) {
			builder.append(columsName[i]);
			if (i < strArrs.length) {
				// 字符串值以参数绑定
				builder.append(" = ?");
				bindArgs.add(String.valueOf(strArrs[i]));
			}
			else if (i >= strArrs.length && i < strArrs.length + intArrs.length) {
				builder.append(" = " + intArrs[i - strArrs.length]);
			}
			else {
				builder.append(" = " + floatArrs[i - strArrs.length - intArrs.length]);
			}
			if (i != columsName.length - 1) {
				builder.append(" , ");
			}
		}
		builder.append(" where " + columsIDName + " = " + att_userID);
		database.execSQL(builder.toString(), bindArgs.toArray());

	}
	/**
	 * 查询年龄超过14岁且Gender为0的记录
	 */
	public static Cursor queryOlderThanFourteenGenderZero(String tableName) {
		// Gender is compared with the number 0, and Birthday with the instant fourteen years back.
		String sql = "select * from " + tableName + " where  Birthday  < datetime('now','-14 year') and Gender = 0   ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	public static Cursor queryDailyAverageWeight(String tableName, String columnName,
			int columnValue) {
		// Groups undeleted rows by the calendar day of RecordDate and averages Weight per day, so
		// 3.2 and 3.4 on one day give 3.3. The other bare columns take values from one row of that
		// day. RecordDate is cut to yyyy-MM-dd, newest day first.
		String sql = "select _id,FamilyID,BodyID,avg(Weight) as Weight,Resistance,Height,Age,Gender,Waistline,IsDeleted,strftime('%Y-%m-%d', RecordDate) as RecordDate,CreatedDate,UpdatedDate,Timestamp from " + tableName + " where " + columnName
				+ "=" + columnValue + " and IsDeleted = '0' group by strftime('%Y-%m-%d', RecordDate) order by strftime('%Y-%m-%d', RecordDate) desc ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	/**
	 * 查询年龄不超过14岁或Gender为1的记录
	 */
	public static Cursor queryUnderFourteenOrFemale(String tableName) {
		// Returns the complement of queryOlderThanFourteenGenderZero when every Gender is 0 or 1
		// and every Birthday is set.
		String sql = "select * from " + tableName + " where  Birthday  >= datetime('now','-14 year')  or Gender = 1 ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	public static Cursor queryDailyAverageHeight(String tableName, String columnName,
			int columnValue) {
		// Same daily grouping as queryDailyAverageWeight, averaging Height instead.
		String sql = "select _id,FamilyID,BodyID,Weight,Resistance,avg(Height) as Height,Age,Gender,Waistline,IsDeleted,strftime('%Y-%m-%d', RecordDate) as RecordDate,CreatedDate,UpdatedDate,Timestamp from " + tableName + " where " + columnName
				+ "=" + columnValue + " and IsDeleted = '0' group by strftime('%Y-%m-%d', RecordDate) order by strftime('%Y-%m-%d', RecordDate) desc ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	public static Cursor queryLatestRecord(String tableName, String columnName,
			int columnValue) {
		String sql = "select * from " + tableName + " where " + columnName
				+ "=" + columnValue + " and IsDeleted = 0 order by RecordDate desc limit 0,1";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	public static void deleteAll(String tableName) {
		// Removes every row but keeps the table.
		String sql = "delete  from " + tableName ;
		database.execSQL(sql);
	}

	public static void deleteByColumn(String tableName, String columnName,
			int columnValue) {
		// columnValue is written as a bare number; every matching row is removed.
		String sql = "delete from " + tableName + " where " + columnName + "="
				+ columnValue;
		database.execSQL(sql);

	}

	/**
	 * Returns true whenever the static handle is set, which also holds if an earlier call opened
	 * it.
	 */
	private static boolean openExistingDatabase(String dbName) {
		boolean flag = false;
		File tmpFile = new File(dbDirectory);
		System.out.println("我创建了3");
		// A missing directory is created and no open is tried, so this call returns false unless a
		// handle already exists.
		if (!tmpFile.exists()) {
			tmpFile.mkdirs();
		} else {
			try {
				// OPEN_READWRITE without CREATE fails on an absent file; the exception is printed
				// and database keeps its prior value.
				database = SQLiteDatabase.openDatabase(dbDirectory + dbName, null, SQLiteDatabase.OPEN_READWRITE);	
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
		if (database != null) {
			flag = true;
		}
		return flag;
	}
	
	public static Cursor queryByColumnOrderByAgeDay(String tableName, String columnName,
			int columnValue) {
		String sql = "select * from " + tableName + " where " + columnName
				+ "=" + columnValue + " order by Age_day desc ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
	public static Cursor queryByColumnOrderById(String tableName, String columnName,
			int columnValue) {
		// Orders by a column named ID, unlike queryByColumn, which orders by _id.
		String sql = "select * from " + tableName + " where " + columnName
				+ "=" + columnValue + " order by ID desc ";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}
}
