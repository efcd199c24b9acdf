/*
 * Provides a read-only data set that ships as a bundled SQLite asset. openDatabase copies the
 * asset over the app's database file. queryByType later reads rows through the helper's own
 * readable connection, which opens the same file name. The path and copy methods rely on the
 * static context captured by the constructor, so a helper must be constructed before they run.
 */
package com.syneren;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syneren.model.ContactItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
	static Context appContext;

	public DatabaseHelper(Context context) {
		super(context, "syneren.sqlite", null, 1);
		appContext = context;
	}

	private static String getDatabasePath() {
		return appContext.getApplicationInfo().dataDir + "/databases/syneren.sqlite";
	}

	public List<ContactItem> queryByType(String type) {
		SQLiteDatabase db = getReadableDatabase();
		// Matches rows whose Type column equals the argument. Columns are then read by index 0 to
		// 3, so the table's column order decides what each setter receives.
		Cursor cursor = db.query("bandaram", null, "Type=?", new String[]{type}, null, null, null);
		List<ContactItem> items = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				ContactItem item = new ContactItem();
				item.setFirstColumn(cursor.getString(0));
				item.setSecondColumn(cursor.getString(1));
				item.setThirdColumn(cursor.getString(2));
				item.setFourthColumn(cursor.getString(3));
				items.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return items;
	}

	public void copyDatabaseFromAssets() throws IOException {
		InputStream assetStream = appContext.getAssets().open("syneren.sqlite");
		String path = DatabaseHelper.getDatabasePath();
		File databaseDir = new File(appContext.getApplicationInfo().dataDir + "/databases/");
		if (!databaseDir.exists()) {
			databaseDir.mkdir();
		}
		FileOutputStream fos = new FileOutputStream(path);
		byte[] data = new byte[1024];
		// Copies in 1024-byte chunks until read reports the end of the stream with -1.
		while (true) {
			int read = assetStream.read(data);
			if (read <= 0) {
				break;
			}
			fos.write(data, 0, read);
		}
		fos.flush();
		fos.close();
		assetStream.close();
	}

	// Overwrites the database with the bundled asset copy on every call.
	public SQLiteDatabase openDatabase() {
		File databaseFile = appContext.getDatabasePath("syneren.sqlite");
		try {
			copyDatabaseFromAssets();
			System.out.println("Copying sucess from Assets folder" + databaseFile.getPath());
		} catch (IOException e) {
			throw new RuntimeException("Error creating source database", e);
		}
		return SQLiteDatabase.openDatabase(databaseFile.getPath(), null,
				SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	/**
	 * Empty: the schema and rows come from the copied asset, and no SQL runs here.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
	}

	/**
	 * Drops the whole file instead of migrating tables; any error from the delete is only printed.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database,
						  int oldVersion, int newVersion) {
		try {
			File databaseFile = appContext.getDatabasePath("syneren.sqlite");
			if (databaseFile.exists()) {
				Log.d("SQLiteDatabase", "file deleted in upgrade");
				databaseFile.delete();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
