/*
 * Shows toasts, one loading spinner and a two-button dialog. Every toast alias funnels into
 * showToast, and the loading aliases into showLoading and dismissLoading, which share the static
 * loading field. The dialog helpers all go through showDialog.
 */
package com.a51.fo.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.a51.fo.FOApplication;
import com.a51.fo.callback.LoginCallback;

// 提示: toast, 加载框, 确认框 (确定 -> onComplete, 取消 -> onCancel)
public final class ToastUtil {

	/**
	 * This is the one spinner being tracked. showLoading replaces it and dismissLoading always
	 * resets it to null, so calling showLoading twice closes the first spinner before opening the
	 * second.
	 */
	private static ProgressDialog loading;

	public static void showToast(Context context, String message, Integer duration) {
		// A null context, null message or empty message shows nothing, and a null duration falls
		// back to LENGTH_SHORT. Example: showToast(ctx, "hi", null) shows a short toast, while
		// showToast(ctx, "", null) does nothing.
		if (context != null && message != null && message.length() > 0)
			Toast.makeText(context, message, duration != null ? duration : Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String message) { showToast(context, message, null); }

	public static void show(Context context, String message) { showToast(context, message, null); }

	public static void showMessage(Context context, String message) { showToast(context, message, null); }

	public static void showMessage(Context context, String message, Integer duration) { showToast(context, message, duration); }

	public static void showInfo(Context context, String message) { showToast(context, message, null); }

	public static void showInfoToast(Context context, String message) { showToast(context, message, null); }

	public static void showShortToast(Context context, String message) { showToast(context, message, null); }

	public static void showSuccess(Context context, String message) { showToast(context, message, null); }

	public static void showSuccessToast(Context context, String message) { showToast(context, message, null); }

	public static void showError(Context context, String message) { showToast(context, message, null); }

	public static void showErrorToast(Context context, String message) { showToast(context, message, null); }

	public static void showAlert(Context context, String message) { showToast(context, message, null); }

	/**
	 * Takes no context and uses FOApplication.appContext instead, so it shows nothing while that
	 * is still null.
	 */
	public static void showError() { showToast(FOApplication.appContext, "网络异常", null); }

	public static void showLoading(Context context, String message) {
		// Closing any earlier spinner first keeps the static field from losing track of a dialog
		// that is still on screen.
		dismissLoading();
		if (context == null)
			return;
		try {
			// The spinner is indeterminate and cancelable, so the back key can close it without
			// dismissLoading being called. If show throws, the field stays null.
			loading = ProgressDialog.show(context, null, message, true, true);
		} catch (Exception e) {
			loading = null;
		}
	}

	public static void showProgress(Context context, String message) { showLoading(context, message); }

	public static void dismissLoading() {
		try {
			if (loading != null && loading.isShowing())
				loading.dismiss();
		} catch (Exception e) {
		}
		// The field is cleared even when dismiss throws, so later calls never touch that dialog
		// again.
		loading = null;
	}

	public static void hideLoading() { dismissLoading(); }

	public static void dismissProgress() { dismissLoading(); }

	/**
	 * The dialog is not cancelable, so the user has to tap a button. An empty ok or cancel label
	 * falls back to 确定 or 取消, and with a null callback both buttons just close the dialog.
	 */
	public static void showDialog(Context context, String title, String message, String ok, String cancel, final LoginCallback callback) {
		if (context == null)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
				.setPositiveButton(StringUtil.isEmpty(ok) ? "确定" : ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (callback != null)
							callback.onComplete(null);
					}
				})
				.setNegativeButton(StringUtil.isEmpty(cancel) ? "取消" : cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (callback != null)
							callback.onCancel();
					}
				});
		// The title is set only when it is non-empty, so the showConfirmDialog overload without a
		// title gives a message-only dialog.
		if (!StringUtil.isEmpty(title))
			builder.setTitle(title);
		// A failure to show is swallowed, so the callback is then never called at all.
		try {
			builder.show();
		} catch (Exception e) {
		}
	}

	public static void showConfirmDialog(Context context, String message, String ok, String cancel, LoginCallback callback) {
		showDialog(context, null, message, ok, cancel, callback);
	}

	public static void showConfirmDialog(Context context, String title, String message, LoginCallback callback) {
		showDialog(context, title, message, null, null, callback);
	}

	public static void showChoiceDialog(Context context, String message, String ok, String cancel, LoginCallback callback) {
		showDialog(context, null, message, ok, cancel, callback);
	}
}
