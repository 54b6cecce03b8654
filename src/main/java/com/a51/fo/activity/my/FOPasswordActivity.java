/*
 * Change-password screen that validates three inputs on the save click. Only if every check passes
 * does it call SafeApi.setPassword with a ChangePasswordCallback. While the request runs, the save
 * button is swapped for a loading button. ChangePasswordCallback swaps them back on failure, or
 * logs out and finishes this activity on success, which is why both buttons are package-private.
 */
package com.a51.fo.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.a51.fo.R;
import com.a51.fo.account.SafeApi;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.ToastUtil;
import com.analytics.core.Analytics;

/**
  * 用户密码
 */
public class FOPasswordActivity extends FOBaseEmptyActivity implements View.OnClickListener {
	private Button backButton;
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText newPasswordReInput;
	Button saveButton;
	Button loadingButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentLayoutId = R.layout.fo_activity_password;
		super.onCreate(savedInstanceState);
		backButton = (Button) findViewById(R.id.button_back_password);
		oldPasswordInput = (EditText) findViewById(R.id.init_account_input);
		newPasswordInput = (EditText) findViewById(R.id.init_password_input);
		newPasswordReInput = (EditText) findViewById(R.id.init_password_sure_input);
		saveButton = (Button) findViewById(R.id.button_save);
		loadingButton = (Button) findViewById(R.id.button_loading);
		saveButton.setOnClickListener(this);
		setTitleText("\u4fee\u6539\u5bc6\u7801");
	}

	/**
	 * 设置密码点击逻辑
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_save:
			String oldPassword = oldPasswordInput.getText().toString();
			String newPassword = newPasswordInput.getText().toString();
			String newPasswordRe = newPasswordReInput.getText().toString();
			// Checks run in a fixed order and stop at the first failure: old password non-empty,
			// new password non-empty, old length 6 to 20, new length 6 to 20, no space in the new
			// password, new equals the confirmation. Each failure shows an error toast. Most also
			// clear and focus the offending field, but a mismatched confirmation leaves the fields
			// as typed.
			if (oldPassword.length() > 0) {
				if (newPassword.length() > 0) {
					// Example: an 8-character old password with a 21-character new one passes this
					// check and fails the next, which clears the new field.
					if (oldPassword.length() > 20 || oldPassword.length() < 6) {
						ToastUtil.showErrorToast(this, "\u5bc6\u7801\u5fc5\u987b\u5927\u4e8e5\u4f4d\u5c0f\u4e8e20\u4f4d");
						oldPasswordInput.setText("");
						oldPasswordInput.requestFocus();
					} else if (newPassword.length() > 20
							|| newPassword.length() < 6) {
						ToastUtil.showErrorToast(this, "\u5bc6\u7801\u5fc5\u987b\u5927\u4e8e5\u4f4d\u5c0f\u4e8e20\u4f4d");
						newPasswordInput.setText("");
						newPasswordInput.requestFocus();
					} else if (newPassword.indexOf(" ") != -1) {
						newPasswordInput.setText("");
						newPasswordInput.requestFocus();
						ToastUtil.showErrorToast(this, "\u5bc6\u7801\u4e0d\u80fd\u5305\u542b\u7a7a\u683c");
					} else if (!newPassword.equals(newPasswordRe)) {
						ToastUtil.showErrorToast(this, "\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
					} else {
						// Hiding the save button before the request blocks a second submit until
						// ChangePasswordCallback restores it on failure.
						saveButton.setVisibility(View.GONE);
						loadingButton.setVisibility(View.VISIBLE);
						ToastUtil.showLoading(this, "\u4fee\u6539\u5bc6\u7801\u4e2d...");
						SafeApi.setPassword(oldPassword, newPassword, new ChangePasswordCallback(this));
					}

				} else {
					ToastUtil.showErrorToast(this, "\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
					newPasswordInput.setText("");
					newPasswordInput.requestFocus();
				}
			} else {
				ToastUtil.showErrorToast(this, "\u8bf7\u8f93\u5165\u539f\u5bc6\u7801");
				oldPasswordInput.setText("");
				oldPasswordInput.requestFocus();
			}
			// Runs after every save click, whether or not validation passed.
			Analytics.trackEvent(this,"my_password_setpassword");
			break;
		case R.id.button_back_password:
			finish();
			break;
		}
	}

}
