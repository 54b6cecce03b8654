/*
 * Builds the award section for one lottery item from its AwardDetail. The constructor inflates the
 * layout and fills in the lucky number, image, winner, participation count and times. It enables
 * the claim and share buttons only when the logged-in uid equals the winner uid. bindClaimButton
 * picks the claim label and listener from the award status and the item type, and bindShareButton
 * offers sharing only when the detail is not yet shared. Callers get the filled section through
 * getLayout, while the listeners receive this object and read its package-visible fields.
 */
package com.a51.fo.definedview.yydbaward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.model.yydb.AwardDetail;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.account.UserManager;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

/**
 * 夺宝中奖信息区域
 */
public final class YydbAwardView {

    Context context;
    /**
     * Package-visible so that listeners such as ShowAwardClickListener can read the item id.
     */
    LotteryItem yydb;
    AwardDetail detail;
    Button shareButton;
    private LinearLayout awardLayout;
    private Button claimButton;

    public YydbAwardView(Context context, LotteryItem yydb) {
        this.context = context;
        this.yydb = yydb;
        detail = yydb.getAwardDetail();

        View view = LayoutInflater.from(context).inflate(R.layout.view_duobaoaward, null, false);
        awardLayout = (LinearLayout) view.findViewById(R.id.duobao_award_layout);
        TextView luckyNumberText = (TextView) view.findViewById(R.id.text_lucky_number);
        ImageView awardImage = (ImageView) view.findViewById(R.id.image_award);
        TextView winText = (TextView) view.findViewById(R.id.text_win);
        TextView countText = (TextView) view.findViewById(R.id.text_count);
        TextView timeText = (TextView) view.findViewById(R.id.text_time);
        TextView revealTimeText = (TextView) view.findViewById(R.id.text_revealtime);
        claimButton = (Button) view.findViewById(R.id.button_claim);
        shareButton = (Button) view.findViewById(R.id.button_share);

        String winnerName = detail.getWinnerName();
        // The count is the size of the participant list and is shown as person-times.
        int count = detail.getParticipants().size();
        String revealTime = detail.getAwardTime();
        String joinTime = detail.getJoinTime();

        luckyNumberText.setText("幸运号：" + detail.getLuckyNumber());
        ImageLoaderHelper.displayImage(StringUtil.toAbsoluteUrl(detail.getImageUrl()), awardImage, context, null);
        winText.setText("恭喜" + winnerName + "获得本期奖品");
        countText.setText("本期参与：" + count + "人次");
        revealTimeText.setText("揭晓时间：" + revealTime);
        timeText.setText("参与时间：" + joinTime);

        Logger.debug("uid login==" + UserManager.getUserValue("uid"), new Object[0]);
        Logger.debug("uid award==" + detail.getUid(), new Object[0]);

        // Only the winner gets the claim and share controls; for anyone else both stay as the
        // layout defines them.
        if (UserManager.getUserValue("uid").equals(detail.getUid())) {
            bindClaimButton();
            bindShareButton();
        }
    }

    final void bindClaimButton() {
        Logger.debug("uid==" + detail.getUid(), new Object[0]);
        // Status 0 can be claimed, and status 2 picks a label by item type, where only type 3 gets
        // a listener that opens the award. Status 3 means waiting for shipment, and any other
        // value keeps the layout's label.
        switch (detail.getStatus()) {
        case 0:
            claimButton.setText("领奖");
            claimButton.setOnClickListener(new ClaimClickListener(this));
            break;
        case 2:
            if (yydb.getType() == 1) {
                claimButton.setText("已领奖");
            } else if (yydb.getType() == 3) {
                claimButton.setText("查看奖励");
                claimButton.setOnClickListener(new ShowAwardClickListener(this));
            } else if (yydb.getType() == 2 || yydb.getType() == 4) {
                claimButton.setText("已发货");
            }
            break;
        case 3: // 等待发货
            claimButton.setText("待发货");
            break;
        default:
            break;
        }
        // The button is made visible for every status, including those the switch leaves
        // untouched.
        claimButton.setVisibility(View.VISIBLE);
    }

    final void bindShareButton() {
        // Once the award has been shared, the share button stays as the layout defines it.
        if (!detail.isShared()) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new ShareClickListener(this));
        }
    }

    /**
     * Returns the inner award layout rather than the inflated root view.
     */
    public final LinearLayout getLayout() {
        return awardLayout;
    }
}
