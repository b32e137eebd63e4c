/*
 * Logs messages into one table: onCreate builds it on first open, onUpgrade drops and rebuilds it
 * so earlier rows are lost, and insertNotification adds a row per call, opening and closing the
 * writable database each time.
 */
package com.brabelor.newslib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Received push messages in SQLite, each with the id of the notification that showed it and the
 * time it was stored.
 */
public class DatabaseHelper_Notification extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "notifications.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NOTIFICATIONS = "notifications";
	private static final String KEY_NOTIFICATION_ID = "notification_id";
	private static final String KEY_MESSAGE = "message";
	/**
	 * Holds epoch milliseconds read from the device clock at insertion.
	 */
	private static final String KEY_TIME = "received_time";

	/**
	 * The database file is only opened or created later, by getWritableDatabase.
	 */
	public DatabaseHelper_Notification(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column besides the autoincrement id is unique, so the same notification id or message
		// can be stored any number of times.
		db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_NOTIFICATION_ID + " INTEGER, "
				+ KEY_MESSAGE + " TEXT, " + KEY_TIME + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
		onCreate(db);
	}

	public void insertNotification(String message, int notificationId) {
		ContentValues values = new ContentValues();
		values.put(KEY_NOTIFICATION_ID, notificationId);
		values.put(KEY_MESSAGE, message);
		values.put(KEY_TIME, System.currentTimeMillis());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE_NOTIFICATIONS, null, values);
		db.close();
	}
}
