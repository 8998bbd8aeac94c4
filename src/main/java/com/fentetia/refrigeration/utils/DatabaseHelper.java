/*
 * Caches JSON strings in one SQLite table, t_json, keyed by jsonname and stamped with the write
 * time in milliseconds. One helper instance is shared through getDatabaseHelper. The last opened
 * SQLiteDatabase and Cursor are kept in fields that saveJson, getJson and the close methods reuse.
 * Reads treat rows older than OUT_DATE_TIME as missing, and saveJson and getJson close the helper
 * at the end of each call.
 */
package com.fentetia.refrigeration.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "DatabaseHelper";
	private static String dataBaseName = "ddhy.db";
	private static final int VERSION = 3;
	private static DatabaseHelper databaseHelper;
	public static SQLiteDatabase db;
	/**
	 * One day in milliseconds: 1000*60*60*24 = 86,400,000.
	 */
	public final static long OUT_DATE_TIME = 1000 * 60 * 60 * 24;
	private Cursor cursor;

	private DatabaseHelper(Context context) {
		super(context, dataBaseName, null, VERSION);
	}

	/**
	 * Lazily creates the single instance with the first context passed in; contexts passed on
	 * later calls are ignored.
	 */
	public static DatabaseHelper getDatabaseHelper(Context context) {
		if (databaseHelper == null) {
			databaseHelper = new DatabaseHelper(context);
		}
		return databaseHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		DatabaseHelper.db = db;
		db.execSQL("create table t_json(_id integer primary key,jsonname,json,update_time)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version increase drops t_json and rebuilds it, so all cached JSON is lost on
		// upgrade.
		if(newVersion > oldVersion){
			db.execSQL("drop table if exists t_json");
			onCreate(db);
		}
	}

	/**
	 * 保存json到数据库中
	 * 
	 * @param name
	 * @param json
	 */
	public void saveJson(String name, String json) {
		if (android.text.TextUtils.isEmpty(name) || android.text.TextUtils.isEmpty(json)) {
			return;
		}
		db = getWritableDatabase();
		// Looks for an existing row with this name so the write becomes an update rather than a
		// second insert.
		cursor = db.query("t_json", new String[] { "jsonname", "json",
				"update_time" }, "jsonname=?", new String[] { name }, null,
				null, null);
		String jsonname = "";
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				jsonname = cursor.getString(cursor.getColumnIndex("jsonname"));
			}
		}
		if (!android.text.TextUtils.isEmpty(jsonname)) {
			db.execSQL("update t_json set json=?, update_time = ? where jsonname=?",
					new Object[] { json, String.valueOf(System.currentTimeMillis()), name });
		} else {
			db.execSQL("insert into t_json(jsonname,json,update_time) values (?,?,?)",
					new Object[] { name, json, String.valueOf(System.currentTimeMillis()) });
		}
		closeCuser();
		close();
	}

	/**
	 * 从数据库中获取json
	 */
	public String getJson(String name) {
		if(android.text.TextUtils.isEmpty(name)){
			return null;
		}
		String json = "";
		db = getReadableDatabase();
		cursor = db.query("t_json", new String[] { "jsonname", "json",
				"update_time" }, "jsonname=?", new String[] { name }, null,
				null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Every matching row is checked and the last unexpired one wins. update_time must
				// hold a numeric string or parseLong throws. For example, a row written 25 hours
				// ago exceeds 86,400,000 ms and is only logged.
				long update_time = Long.parseLong(cursor.getString(cursor
						.getColumnIndex("update_time")));
				if ((System.currentTimeMillis() - update_time) >= OUT_DATE_TIME) {
					Log.d(TAG, name + "-->缓存过期");
				} else {
					json = cursor.getString(cursor.getColumnIndex("json"));
					Log.d(TAG, name + "-->从数据库中获取");
				}
			}
		}
		closeCuser();
		close();
		// An empty result, whether from no row or only expired rows, is returned as null.
		if (json.length() == 0) {
			return null;
		}
		return json;
	}

	/**
	 * 删除json
	 * 
	 * @param name
	 */
	public void deleteJson(String name) {
		// Unlike saveJson and getJson, this leaves the database open.
		db = getWritableDatabase();
		db.execSQL("delete from t_json where jsonname=?", new Object[] { name });
	}

	/**
	 * 关闭数据库连接
	 */
	public void closeDB() {
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 删除所有数据
	 */
	public void deleteAllData() {
		db = getWritableDatabase();
		// Any failure of the delete is ignored, and the database is still closed.
		try {
			db.delete("t_json", null, null);
		} catch (Exception e) {
		}
		closeDB();
	}

	public void closeCuser() {
		if (cursor != null) {
			cursor.close();
		}
	}
}
