/*
 * Shows the detail screen of one treasure-draw item held in award. loadDetail(true) reads the item
 * from the activity intent, sets up three line buttons and asks TreasureApi for fresh detail with
 * DetailLoadCallback. The static helpers take the fragment as an argument and rebuild parts of the
 * screen from award: showJoinRecord lists the user's codes, showAwardStatus fills the award area
 * by status, and showParticipatePopup creates the quantity popup behind a login check. They need
 * award set and the containers found by onCreateView.
 */
package com.a51.fo.fragment.yydb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.UserManager;
import com.a51.fo.f.treasure.TreasureApi;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.definedview.FOLineButton;
import com.a51.fo.definedview.yydbaward.QuantityPopup;
import com.a51.fo.definedview.yydbaward.YydbAwardView;
import com.a51.fo.model.yydb.AwardDetail;
import com.a51.fo.model.yydb.LotteryItem;
import com.logging.core.Logger;
import com.panxw.android.imageindicator.ImageIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FOYYDBDetailFragment extends Fragment {

    Context context;
    ImageIndicatorView imageIndicator;
    TextView titleText, progressText, infoText;
    TextView statusText;
    ProgressBar progressBar;
    private FOLineButton productDetailButton;
    private FOLineButton sunShareButton;
    private FOLineButton joinRecordButton;
    LotteryItem award;

    /**
     * Quantity popup created by showParticipatePopup; cleared in onDestroy.
     */
    QuantityPopup participateDialog;
    LinearLayout resultContainer, awardContainer, statusContainer;
    RelativeLayout resultView;
    YydbAwardView awardCardView;

    boolean firstLoad = true;

    public FOYYDBDetailFragment() {}

    @SuppressLint("ValidFragment")
    public FOYYDBDetailFragment(Context _context) {
        context = _context;
    }

    // Shows the user's purchased codes; collapsed to the first three unless expanded
    static void showJoinRecord(FOYYDBDetailFragment fragment, Boolean expanded) {
        // Clearing first lets repeated calls replace the record instead of stacking it.
        fragment.resultContainer.removeAllViews();
        ArrayList list = fragment.award.getJoinInfo().getCodes();
        int size = list.size();
        // No codes shows the empty-result layout instead.
        if (size <= 0) {
            fragment.resultView = (RelativeLayout) LayoutInflater.from(fragment.context).inflate(R.layout.yydb_join_result_empty, null, false)
                    .findViewById(R.id.join_result_empty);
            fragment.resultContainer.addView(fragment.resultView);
        } else {
            View view = LayoutInflater.from(fragment.context).inflate(R.layout.yydb_join_result, null, false);
            fragment.resultView = (RelativeLayout) view.findViewById(R.id.join_result_layout);
            TextView countText = (TextView) view.findViewById(R.id.join_count);
            TextView toggleText = (TextView) view.findViewById(R.id.join_toggle);
            TextView codesText = (TextView) view.findViewById(R.id.join_codes);
            // The count uses the full size, taken before it is cut to three below.
            countText.setText("您共参与了" + size + "次：");
            String codes = "夺宝号码：";
            // Collapsed with more than three codes shows the first three and a toggle; expanded
            // with more than three shows all and the collapse label; three or fewer hides the
            // toggle; e.g. five codes collapsed shows count 5 but three codes.
            if (!expanded) {
                if (size > 3) {
                    toggleText.setOnClickListener(new DetailToggleClickListener(fragment, expanded));
                    size = 3;
                } else {
                    toggleText.setVisibility(View.INVISIBLE);
                }
            } else if (size > 3) {
                toggleText.setText("收起");
                toggleText.setOnClickListener(new DetailSecondaryToggleListener(fragment, expanded));
            } else {
                toggleText.setVisibility(View.INVISIBLE);
            }
            for (int i = 0; i < size; i++) {
                // Each code is followed by a space, so the text ends with a trailing space.
                codes = codes + (String) list.get(i) + " ";
            }
            codesText.setText(codes);
            fragment.resultContainer.addView(fragment.resultView);
        }
    }

    /**
     * With true the item is read from intent extra "yydb" and the three buttons are set up; with
     * false only the detail is fetched again for the current award.
     */
    final void loadDetail(Boolean hideProgressAfterLoaded) {
        if (hideProgressAfterLoaded) {
            award = (LotteryItem) getActivity().getIntent().getSerializableExtra("yydb");
            Logger.debug(award.toString(), new Object[0]);
            productDetailButton.setTitle("商品详情");
            productDetailButton.setSubtitle("建议在WIFI下查看");
            productDetailButton.setIcon(R.drawable.fo_yydb_product_detail);
            productDetailButton.setOnButtonClickListener(new DetailButtonClickListener(this));

            sunShareButton.setTitle("晒单分享");
            sunShareButton.setIcon(R.drawable.fo_yydb_sun_share);
            sunShareButton.setSubtitle("");
            sunShareButton.setOnButtonClickListener(new DetailButtonClickListener(this));

            joinRecordButton.setTitle("参与记录");
            joinRecordButton.setIcon(R.drawable.fo_yydb_join_record);
            joinRecordButton.setSubtitle("");
            joinRecordButton.setOnButtonClickListener(new DetailButtonClickListener(this));
        }
        // Fetches by the item's id and forwards the flag to the callback.
        TreasureApi.fetchActivityDetail(award.getId(), new DetailLoadCallback(this, hideProgressAfterLoaded));
    }

    // Fills the award area according to the item's status (1, 3, 4 or 5)
    static void showAwardStatus(FOYYDBDetailFragment fragment) {
        // Cleared first so a new status replaces the old view.
        fragment.awardContainer.removeAllViews();
        int status = fragment.award.getStatus();
        // Status 1 is ongoing with a participate button, 3 revealing with a countdown, 4 a won
        // award view, and 5 a failed notice.
        if (status == 1) {
            View view = LayoutInflater.from(fragment.context).inflate(R.layout.yydb_status_ongoing, null, false);
            fragment.statusContainer = (LinearLayout) view.findViewById(R.id.yydb_ongoing_container);
            ((Button) view.findViewById(R.id.yydb_participate_button)).setOnClickListener(new DetailActionClickListener(fragment));
        } else if (status == 3) {
            AwardDetail awardInfo = fragment.award.getAwardDetail();
            View view = LayoutInflater.from(fragment.context).inflate(R.layout.yydb_status_revealing, null, false);
            fragment.statusContainer = (LinearLayout) view.findViewById(R.id.yydb_status_container);
            fragment.statusText = (TextView) view.findViewById(R.id.yydb_status_text);
            // Appending "000" turns the server's seconds into milliseconds, e.g. "12" becomes
            // 12000.
            long nowMillis = Long.parseLong(awardInfo.getNowTime() + "000");
            String awardTime = awardInfo.getAwardTime();
            Logger.debug("awardTime:" + awardTime, new Object[0]);
            // The award time is parsed in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = format.parse(awardTime);
                Logger.debug("date.getTime" + date.getTime(), new Object[0]);
            } catch (ParseException e) {
                Logger.debug("rile gou", new Object[0]);
                e.printStackTrace();
            }
            if (date != null) {
                // Award time minus server time plus five seconds; e.g. an award 60000 ms after now
                // gives a 65000 ms countdown, and none starts if the result is not positive.
                long remaining = date.getTime() - nowMillis + 5000L;
                if (remaining > 0L) {
                    new DetailCountDownTimer(fragment, remaining).start();
                }
            }
        } else if (status == 4) {
            fragment.awardCardView = new YydbAwardView(fragment.context, fragment.award);
            fragment.statusContainer = fragment.awardCardView.getLayout();
        } else if (status == 5) {
            View view = LayoutInflater.from(fragment.context).inflate(R.layout.yydb_status_revealing, null, false);
            fragment.statusContainer = (LinearLayout) view.findViewById(R.id.yydb_status_container);
            ((TextView) view.findViewById(R.id.yydb_status_text)).setText("活动已经流产");
        }
        // Adds whichever container the matching branch assigned to statusContainer.
        fragment.awardContainer.addView(fragment.statusContainer);
    }

    // Opens the quantity popup, or the login screen when not logged in
    static void showParticipatePopup(FOYYDBDetailFragment fragment) {
        // Logged-out users are sent to login instead of getting a popup.
        if (!UserManager.isLoggedIn()) {
            fragment.startActivity(new Intent(fragment.context, FOLoginActivity.class));
        } else {
            // The popup is built with the item's remaining count.
            int remainCount = fragment.award.getRemainCount();
            fragment.participateDialog = new QuantityPopup(fragment.context, remainCount);
            fragment.participateDialog.anchorButton.setOnClickListener(new BuyClickListener(fragment));
            fragment.participateDialog.useDuobaoCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(fragment));
            // Dims the activity window to 60% opacity; PopupDismissListener is attached to the
            // popup for when it closes.
            WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
            lp.alpha = 0.6F;
            fragment.getActivity().getWindow().setAttributes(lp);
            fragment.participateDialog.setOnDismissListener(new PopupDismissListener(fragment));
        }
    }

    /**
     * Finds the views first, because loadDetail(true) configures the buttons found here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yydb_detail, container, false);

        titleText = (TextView) root.findViewById(R.id.yydb_title_txv);
        progressText = (TextView) root.findViewById(R.id.progress_text);
        infoText = (TextView) root.findViewById(R.id.yydb_info_txv);
        progressBar = (ProgressBar) root.findViewById(R.id.progress);
        productDetailButton = (FOLineButton) root.findViewById(R.id.product_detail);
        sunShareButton = (FOLineButton) root.findViewById(R.id.sun_share);
        joinRecordButton = (FOLineButton) root.findViewById(R.id.join_record);

        resultContainer = (LinearLayout) root.findViewById(R.id.result_container);
        awardContainer = (LinearLayout) root.findViewById(R.id.award_info_container);
        imageIndicator = (ImageIndicatorView) root.findViewById(R.id.imageview);

        loadDetail(true);

        return root;
    }

    @Override
    public void onDestroy() {
        // Drops the popup reference when the fragment is destroyed.
        participateDialog = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("onStop");

    }
}
