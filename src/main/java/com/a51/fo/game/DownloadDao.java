/*
 * Stores and reads download slice records in the tb_download_info table of the db_download
 * database, one row per thread and URL with start, end and completed positions. A caller can check
 * hasNoRecord, write the slices once with saveInfos, update each slice's completed size as it
 * progresses, reload them with listByUrl or findDownloadInfo, and clear them with deleteByUrl.
 * Every query selects columns in the same order the DownloadSlice constructor takes them, matching
 * the insert order.
 */
package com.a51.fo.game;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.a51.fo.f.download.DownloadSlice;
import com.a51.fo.helper.DatabaseHelperFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载文件切片信息
 */
public final class DownloadDao {

	/**
	 * Obtained once per instance from the factory; the constructor fails rather than leave it
	 * null.
	 */
	private SQLiteOpenHelper dbHelper = null;
	
	public DownloadDao(){
		dbHelper = DatabaseHelperFactory.getHelper("db_download");
		if(dbHelper == null){
			// rethrow is called with T inferred as RuntimeException, so the checked Exception
			// escapes without a throws clause; the throw keyword only satisfies the compiler,
			// since rethrow never returns.
			throw DownloadDao.<RuntimeException>rethrow(new Exception("no this db_download"));
		}
	}

	/*
	 * 通过url和线程id，确认指定的下载文件
	 */
	public final DownloadSlice findDownloadInfo(String urlString, int threadId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT thread_id, start_pos, end_pos,compelete_size,url FROM tb_download_info WHERE thread_id=? AND url=?", new String[]{String.valueOf(threadId), urlString});
		// No matching row returns null; if several rows share the same thread id and URL, only the
		// first is used.
		if(!cursor.moveToFirst()){
			cursor.close();
			return null;
		}

		DownloadSlice downloadSlice = new DownloadSlice(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4));
		cursor.close();
		return downloadSlice;
	}
	
	
	/*
	 * 更新线程下载信息
	 */
	public final void updateCompleteSize(int thread_id, int compeleteSize, String urlString){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.execSQL("UPDATE tb_download_info set compelete_size=? where thread_id=? and url=?",
				new Object[]{compeleteSize, thread_id, urlString});
	}
	
	/*
	 * 保存下载文件信息
	 */
	public final void saveInfos(List downloadSlices) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		DownloadSlice downloadSlice = null;
		// Elements are cast to DownloadSlice, so any other element type throws ClassCastException
		// after earlier rows have already been inserted.
		for (Iterator it = downloadSlices.iterator(); it.hasNext();) {

			downloadSlice = (DownloadSlice) it.next();
			db.execSQL(
					"insert into tb_download_info(thread_id,start_pos, end_pos,compelete_size,url) values (?,?,?,?,?)",
					new Object[] { downloadSlice.getThreadId(),
							downloadSlice.getStart(), downloadSlice.getEnd(),
							downloadSlice.getCompleteSize(), downloadSlice.getUrl() });
		}
	}
	
	/*
	 * 判断此次下载文件是否已经存在
	 */
	public final boolean hasNoRecord(String url){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT COUNT(1) FROM tb_download_info where url=?", new String[]{url});
		// COUNT always yields exactly one row, so moving to the first row succeeds even when the
		// URL has no records.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count == 0;
	}
	
	/*
	 * 得到下载具体信息
	 */
	public final List listByUrl(String url){
		List downloadSlices = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT thread_id, start_pos, end_pos,compelete_size,url FROM tb_download_info WHERE url=?", new String[]{url});
		
		DownloadSlice downloadSlice = null;
		// Returns an empty list, not null, when the URL has no rows.
		while (cursor.moveToNext()) {
			downloadSlice = new DownloadSlice(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4));
			downloadSlices.add(downloadSlice);
		}
		
		cursor.close();
		
		return downloadSlices;
	}
	
	/**
	 * 删除数据库中的下载信息
	 */
	public final void deleteByUrl(String url){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.delete("tb_download_info", "url=?", new String[] { url });
	}
	
	// 抛出未声明的受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged
		// whatever T is.
		throw (T) thrown;
	}
	
}
