package com.a51.fo.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	private static ArrayList sqlStatements;

	public DatabaseHelper(Context paramContext, String paramString)
	{
		super(paramContext, paramString, null, 1);
	}

	public static void setSqlStatements(ArrayList paramArrayList) {
		sqlStatements = paramArrayList;
		Iterator localIterator = paramArrayList.iterator();
		while (localIterator.hasNext()) {
			String str = (String)localIterator.next();
			Logger.debug(str, new Object[0]);
		}
	}

	public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
	{
		if ((sqlStatements == null) || (sqlStatements.size() <= 0))
			return;
		Iterator localIterator = sqlStatements.iterator();
		while (localIterator.hasNext()) {
			String str = (String)localIterator.next();
			paramSQLiteDatabase.execSQL(str);
		}
	}

	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
	{
	}
}
