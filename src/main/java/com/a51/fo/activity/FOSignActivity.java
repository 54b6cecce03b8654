/*
 * Sign-in screen: it shows today's date and weekday, then requests the user's sign-in data with a
 * signed GET whose reply goes to SignInCallback. Fixed ranges of the tip text are coloured red,
 * and taps on the sign button go to SignClickListener. showSignCounts renders the total and
 * monthly counts with only the digits highlighted; the counters are package-private, so classes in
 * this package can read and set them.
 */
package com.a51.fo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.helper.HttpClient;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FOSignActivity extends FOBaseEmptyActivity {

    private TextView dateView;
    private TextView tipView;
    TextView totalSignView;
    TextView monthSignView;
    Button signButton;

    int totalDays = 0;
    int monthDays = 0;
    int lastSignDay = -1;

    /**
     * One span object can be attached to several different Spannables. Setting the same object
     * twice on one Spannable would move it, so the tip's second range uses the separate tipSpan.
     */
    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.RED);
    private ForegroundColorSpan tipSpan = new ForegroundColorSpan(Color.RED);

    // 显示累计签到次数和本月连签天数，数字高亮
    void showSignCounts() {
        // The span starts at index 4 because both prefixes are four characters long; for totalDays
        // = 125 the length is 3, so [4, 7) covers exactly "125".
        int totalLength = ("" + totalDays).length();
        int monthLength = ("" + monthDays).length();
        SpannableStringBuilder totalText = new SpannableStringBuilder("累计签到" + totalDays + "次");
        SpannableStringBuilder monthText = new SpannableStringBuilder("本月连签" + monthDays + "天");
        totalText.setSpan(highlightSpan, 4, totalLength + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthText.setSpan(highlightSpan, 4, monthLength + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSignView.setText(totalText);
        monthSignView.setText(monthText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set while the base class's onCreate
        // runs.
        contentLayoutId = R.layout.activity_fo_sign;
        super.onCreate(savedInstanceState);
        setTitleText("签到");

        dateView = (TextView) findViewById(R.id.sign_date);
        totalSignView = (TextView) findViewById(R.id.sign_desc_total);
        monthSignView = (TextView) findViewById(R.id.sign_desc_month);
        tipView = (TextView) findViewById(R.id.sign_tip);
        signButton = (Button) findViewById(R.id.sign_button);

        Date now = new Date();
        // EEEE gives the full weekday name in the device's default locale, after the month and
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 EEEE");
        dateView.setText(sdf.format(now));

        // No extra parameters are passed, so only the user signing from RequestSigner is sent.
        HttpClient.get("https://my.portal.example/signin/appdata", RequestSigner.signWithUser(null), new SignInCallback(this));

        SpannableStringBuilder spannable = new SpannableStringBuilder(tipView.getText());
        // These are fixed character offsets into the tip text from the layout; the text must be at
        // least 51 characters long, or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(highlightSpan, 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(tipSpan, 44, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannable);

        signButton.setOnClickListener(new SignClickListener(this));
    }

    @Override
    protected void onResume() {
        // Only delegates to the base class; the counts are not reloaded on resume.
        super.onResume();
    }
}
