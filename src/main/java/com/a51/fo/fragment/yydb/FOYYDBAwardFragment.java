/*
 * Shows a delivery form for a won lottery item and sends the entries to the shipping API.
 * onCreateView inflates the layout, binds the title, receiver, phone and address fields, and shows
 * the item's title. submitAward reads the three fields, shows a long toast for the first empty
 * required one, and otherwise shows a loading message and calls TreasureGoodsApi.submitShipping
 * with the item id, the entries and a callback that holds the fragment. The fields exist only
 * after onCreateView, so submitAward must not run before it.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.a51.fo.R;
import com.a51.fo.f.treasure.TreasureGoodsApi;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.model.yydb.LotteryItem;

/**
 * 填写中奖信息
 */
public class FOYYDBAwardFragment extends Fragment {
    Context context;
    EditText receiverEdit, phoneEdit, addressEdit;
    Button submitButton;
    private TextView titleText;
    LotteryItem award;

    public FOYYDBAwardFragment() {}

    /**
     * Context and item come through this constructor rather than a Bundle, so a fragment built by
     * the empty constructor has both null, and onCreateView then dereferences a null award.
     */
    @SuppressLint("ValidFragment")
    public FOYYDBAwardFragment(Context _context, LotteryItem _item) {
        context = _context;
        award = _item;
    }

    // Validates the form (address is required only for type 2) and submits it
    static void submitAward(FOYYDBAwardFragment fragment) {
        String receiver = fragment.receiverEdit.getText().toString();
        String phone = fragment.phoneEdit.getText().toString();
        String address = fragment.addressEdit.getText().toString();
        // The checks run in order, receiver, then phone, then address, and only the first failure
        // is shown; nothing is submitted unless all pass.
        if (receiver.isEmpty()) {
            Toast.makeText(fragment.context, "收货人不能为空", Toast.LENGTH_LONG).show();
        } else if (phone.isEmpty()) {
            Toast.makeText(fragment.context, "手机号码不能为空", Toast.LENGTH_LONG).show();
        } else if (address.isEmpty() && fragment.award.getType() == 2) {
            Toast.makeText(fragment.context, "收货地址不能为空", Toast.LENGTH_LONG).show();
        } else {
            ToastUtil.showLoading(fragment.context, "提交中…");
            TreasureGoodsApi.submitShipping(fragment.award.getId(), receiver, phone, address, new AwardResultCallback(fragment));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yydb_award, container, false);
        titleText = (TextView) root.findViewById(R.id.award_title);
        receiverEdit = (EditText) root.findViewById(R.id.receiver_edit);
        phoneEdit = (EditText) root.findViewById(R.id.phone_edit);
        addressEdit = (EditText) root.findViewById(R.id.address_edit);
        submitButton = (Button) root.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(new AwardRefreshClickListener(this));
        titleText.setText(award.getTitle());
        // For type 4 the address field starts filled with this note, so it is not empty when the
        // form is checked.
        if (award.getType() == 4) {
            addressEdit.setText("收货地址可不填");
        }

        return root;
    }

}
