/*
 * Shared singleton that draws a four-character code image and remembers its text. getCode returns
 * the text of the most recent createBitmap call, and each new call replaces it.
 */
package com.a51.fo.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

// 本地图片验证码 (找回密码)
public final class CaptchaUtils {

	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
	private static CaptchaUtils instance;
	private final Random random = new Random();
	/**
	 * Null until createBitmap has run once.
	 */
	private String code;

	public static CaptchaUtils getInstance() {
		if (instance == null)
			instance = new CaptchaUtils();
		return instance;
	}

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 4; i++)
			sb.append(CHARS[random.nextInt(CHARS.length)]);
		code = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(200, 70, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(238, 238, 238));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(44);
		paint.setFakeBoldText(true);
		for (int i = 0; i < code.length(); i++) {
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Characters sit 44px apart starting at x=20 (20, 64, 108, 152) on a 200x70 canvas,
			// with baselines between 48 and 59. Colour channels below 150 keep the text darker
			// than the 238 grey background.
			canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 44, 48 + random.nextInt(12), paint);
		}
		paint.setStrokeWidth(2);
		// Four random lines in any colour are drawn over the text as noise.
		for (int i = 0; i < 4; i++) {
			paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
			canvas.drawLine(random.nextInt(200), random.nextInt(70), random.nextInt(200), random.nextInt(70), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}
}
