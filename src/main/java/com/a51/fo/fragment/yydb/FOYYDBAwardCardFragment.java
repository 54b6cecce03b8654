/*
 * Shows one won prize as a card: title, activation code, card info and card note taken from the
 * LotteryItem given to the constructor, with the share button wired to CopyTextClickListener.
 * Without an item the layout is returned empty.
 */
package com.a51.fo.fragment.yydb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.model.yydb.LotteryItem;

/**
 * 中奖
 */
public class FOYYDBAwardCardFragment extends Fragment {

    Context context;
    private TextView titleText;
    private TextView awardTimeText;
    private TextView awardNoteText;
    private TextView codeText;
    private Button shareButton;
    LotteryItem award;

    @SuppressLint("ValidFragment")
    public FOYYDBAwardCardFragment() {}

    @SuppressLint("ValidFragment")
    public FOYYDBAwardCardFragment(Context _context, LotteryItem _item) {
        context = _context;
        award = _item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yydb_award_card, container, false);
        titleText = (TextView) root.findViewById(R.id.award_title);
        codeText = (TextView) root.findViewById(R.id.activate_code);
        awardTimeText = (TextView) root.findViewById(R.id.award_time);
        awardNoteText = (TextView) root.findViewById(R.id.award_note);
        shareButton = (Button) root.findViewById(R.id.share_button);
        if (context == null) {
            context = getActivity();
        }
        // Returns before any text is set or the share button gets a listener.
        if (award == null) {
            return root;
        }

        titleText.setText(award.getTitle());
        // Reads award detail three times, so the item must carry a non-null AwardDetail.
        codeText.setText("激活码：" + award.getAwardDetail().getActivationCode());
        awardTimeText.setText(award.getAwardDetail().getCardInfo());
        awardNoteText.setText(award.getAwardDetail().getCardNote());
        shareButton.setOnClickListener(new CopyTextClickListener(this));
        return root;
    }

}
