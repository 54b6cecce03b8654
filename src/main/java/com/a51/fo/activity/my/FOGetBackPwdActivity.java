/*
 * Starts password recovery: the user enters an account plus the text of a locally drawn captcha
 * image. A matching captcha leads to a signed POST of the account to a check endpoint, whose reply
 * goes to CheckAccountCallback. The expected text is kept lowercased in captchaCode. It is
 * replaced whenever a new bitmap is drawn, either by tapping the image or the refresh view, or
 * after a successful match. The back button uses its own BackClickListener instead of onClick.
 */
package com.a51.fo.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.helper.CaptchaUtils;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ToastUtil;
import com.applog.core.Logger;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class FOGetBackPwdActivity extends FOBaseActivity implements
		OnClickListener {
	private Button backButton;
	private EditText accountInput, codeInput;
	private Button nextButton;
	private ImageView captchaImage;
	private TextView refreshCaptchaView;
	private String captchaCode;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_back_pwd);
		titleView = (TextView) findViewById(R.id.txtTitle);
		titleView.setText("密码找回");
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(new BackClickListener(this));

		accountInput = (EditText) findViewById(R.id.editAccount);
		codeInput = (EditText) findViewById(R.id.editReyData);
		captchaImage = (ImageView) findViewById(R.id.imgCode);

		refreshCaptchaView = (TextView) findViewById(R.id.btnImgCode);
		nextButton = (Button) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(this);

		// The bitmap is drawn before getCode is read, the same order used at every refresh below.
		captchaImage.setImageBitmap(CaptchaUtils.getInstance().createBitmap());
		captchaCode = CaptchaUtils.getInstance().getCode().toLowerCase();
		captchaImage.setOnClickListener(this);
		refreshCaptchaView.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == captchaImage || v == refreshCaptchaView) {
			captchaImage.setImageBitmap(CaptchaUtils.getInstance().createBitmap());
			captchaCode = CaptchaUtils.getInstance().getCode().toLowerCase();
		} else if (v == nextButton) {
			String account = accountInput.getText().toString();
			if (account.length() <= 0) {
				ToastUtil.show(this,"请输入帐号");
				return;
			}

			String code = codeInput.getText().toString();
			if (code.length() <= 0) {
				ToastUtil.show(this,"\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
				return;
			} else if (!captchaCode.equalsIgnoreCase(code)) {
				Logger.debug("realCode=" + captchaCode);
				ToastUtil.show(this,"请输入正确的验证码");
				return;
			} else {
				// A correct captcha is replaced at once, so the same text cannot be submitted
				// twice. A retry after a failed request needs the new image.
				captchaImage.setImageBitmap(CaptchaUtils.getInstance().createBitmap());
				captchaCode = CaptchaUtils.getInstance().getCode().toLowerCase();
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("account", account);
			// The account map goes through RequestSigner.sign, and the result becomes the form
			// parameters of the POST.
			RequestParams param = new RequestParams(
					RequestSigner.sign(params));

			ToastUtil.showProgress(this,"正在提交…");
			HttpClient.post(
					"https://passport.portal.example/app/checkaccount/",
					param, new CheckAccountCallback(this));
		}
	}
}
