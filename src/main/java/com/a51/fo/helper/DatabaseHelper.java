/*
 * Creates an SQLite database at schema version 1 by running SQL strings that callers register in
 * static state. The list must be set before the database is first created, because onCreate runs
 * only then.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Shared by every instance; the statements run in list order.
	 */
	private static ArrayList sqlStatements;

	public DatabaseHelper(Context context, String name)
	{
		super(context, name, null, 1);
	}

	/**
	 * Expects a non-null list and keeps the same list object, after logging each statement.
	 */
	public static void setSqlStatements(ArrayList statements) {
		sqlStatements = statements;
		Iterator iterator = statements.iterator();
		while (iterator.hasNext()) {
			String str = (String)iterator.next();
			Logger.debug(str, new Object[0]);
		}
	}

	public final void onCreate(SQLiteDatabase db)
	{
		// With nothing registered, the database file is created with no tables.
		if ((sqlStatements == null) || (sqlStatements.size() <= 0))
			return;
		Iterator iterator = sqlStatements.iterator();
		while (iterator.hasNext()) {
			String str = (String)iterator.next();
			db.execSQL(str);
		}
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
