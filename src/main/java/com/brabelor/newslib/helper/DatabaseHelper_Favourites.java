package com.brabelor.newslib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabelor.newslib.template.ArticleCls;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Favourite articles in SQLite: one row per app-link id, holding the whole article as its Gson
 * JSON so that it can be shown again offline.
 */
public class DatabaseHelper_Favourites extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "favourites.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_FAVOURITES = "favourites";
	private static final String KEY_ID = "id";
	private static final String KEY_APPLINKID = "applinkid";
	private static final String KEY_ARTICLE = "article";

	private final Gson gson = new Gson();

	public DatabaseHelper_Favourites(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (" + KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_APPLINKID + " TEXT UNIQUE, "
				+ KEY_ARTICLE + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITES);
		onCreate(db);
	}

	/**
	 * Newest first: the last added article comes first.
	 */
	public ArrayList<ArticleCls> getAllNews() {
		ArrayList<ArticleCls> articles = new ArrayList<ArticleCls>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_FAVOURITES, new String[] { KEY_ARTICLE }, null, null,
				null, null, KEY_ID + " DESC");
		while (cursor.moveToNext())
			articles.add(gson.fromJson(cursor.getString(0), ArticleCls.class));
		cursor.close();
		db.close();
		return articles;
	}

	/**
	 * The stored article with that app-link id, or null when there is none.
	 */
	public ArticleCls getNews(String appLinkId) {
		ArticleCls article = null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_FAVOURITES, new String[] { KEY_ARTICLE },
				KEY_APPLINKID + " = ?", new String[] { String.valueOf(appLinkId) }, null, null,
				null);
		if (cursor.moveToFirst())
			article = gson.fromJson(cursor.getString(0), ArticleCls.class);
		cursor.close();
		db.close();
		return article;
	}

	/**
	 * Adding an article already stored replaces it and makes it the newest.
	 */
	public void addNews(ArticleCls article) {
		ContentValues values = new ContentValues();
		values.put(KEY_APPLINKID, String.valueOf(article.getStrAppLinkID()));
		values.put(KEY_ARTICLE, gson.toJson(article));
		SQLiteDatabase db = getWritableDatabase();
		db.insertWithOnConflict(TABLE_FAVOURITES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.close();
	}

	public void deleteNews(ArticleCls article) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_FAVOURITES, KEY_APPLINKID + " = ?",
				new String[] { String.valueOf(article.getStrAppLinkID()) });
		db.close();
	}
}
