/*
 * M-coin recharge screen. When a promotion is in effect with content, onCreate shows a promotion
 * panel. It fills a grid of six amount options (five set amounts and a custom-amount entry) and a
 * list of three pay channels, then posts tasks to run after those views are in place. Selecting an
 * amount highlights it and shows the coin and bonus counts from Promotion. Channel selection and
 * the pay button go through the listener objects held in fields. The chosen channel is saved and
 * restored across recreation so onResume can check a WeChat payment result, and UnionPay results
 * arrive through onActivityResult.
 */
package com.a51.fo.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.PayType;
import com.a51.fo.account.Promotion;
import com.a51.fo.activity.base.FOBaseEmptyActivity;
import com.a51.fo.callback.ResultCallback;
import com.a51.fo.model.pay.OrderInfo;
import com.a51.fo.pay.unionpay.UnionPayPlugin;
import com.a51.fo.pay.wechat.PaymentResultChecker;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * M币充值页面
 */
public class FOMbActivity extends FOBaseEmptyActivity {

	TextView rechargeCountView;
	TextView rechargeBonusView;
	ListView payChannelList;
	GridView amountGrid;
	AmountOptionAdapter payChannelAdapter;
	/**
	 * Starts as none. Only weixin triggers the result check in onResume.
	 */
	PayType payChannel = PayType.none;
	OrderInfo rechargeSession = new OrderInfo();
	boolean customInputEnabled = false;
	/**
	 * The last label is the custom entry and is not a number; the other five are parsed as
	 * amounts.
	 */
	String[] amountLabels = { "50", "100", "200", "500", "1000", "其他金额" };
	int otherAmountIndex = 6;
	/**
	 * -1 means no option is highlighted yet.
	 */
	int selectedIndex = -1;
	/**
	 * Messages sent to this handler are handled by ResetMessageCallback.
	 */
	Handler mainHandler = new Handler(new ResetMessageCallback(this));
	
	private AdapterView.OnItemClickListener amountClickListener = new PaymentItemClickListener(this);
	private AdapterView.OnItemClickListener payChannelClickListener = new PaymentSelectListener(this);
	TextWatcher amountTextWatcher = new AmountTextWatcher(this);
	private View.OnClickListener rechargeClickListener = new PayClickListener(
			this);
	ResultCallback rechargeResultCallback = new PayCallback(this);
	
	private Button rechargeButton;
    private LinearLayout resultLayout;
    private TextView balanceView;
	private TextView balanceDetailView;
	
	private SimpleAdapter amountAdapter;
	private List amountItems;

	// 高亮选中的金额选项，并显示对应的M币数量和赠送数量
	static void selectAmount(FOMbActivity activity, int index) {
		// Repaints only when index differs from selectedIndex, and this method does not store
		// index itself. It walks getChildAt, so the grid's item views must already exist.
		if (index != activity.selectedIndex) {
			for (int i = 0; i < activity.amountGrid.getCount(); i++) {
				TextView optionView = (TextView) activity.amountGrid.getChildAt(i).findViewById(R.id.option_item_button);
				View checkView = activity.amountGrid.getChildAt(i).findViewById(R.id.option_item_check);
				if (index == i) {
					optionView.setTextColor(activity.getResources().getColor(R.color.text_orange_color));
					checkView.setVisibility(View.VISIBLE);
				} else {
					optionView.setTextColor(activity.getResources().getColor(R.color.text_black));
					checkView.setVisibility(View.GONE);
				}
			}
		}
		// index must point at one of the five numeric labels, since "其他金额" cannot be parsed. For
		// "200", the shown counts are applyDiscount(200) and applyMarkup(200).
		int mCoinCount = Promotion.getInstance().applyDiscount(Integer.parseInt(activity.amountLabels[index]));
		int bonusCount = Promotion.getInstance().applyMarkup(Integer.parseInt(activity.amountLabels[index]));
		activity.rechargeCountView.setText(String.valueOf(mCoinCount));
		activity.rechargeBonusView.setText(String.valueOf(bonusCount));
	}

	private List buildAmountItems() {
		// Clearing first lets the method run again without duplicating items. It refills the same
		// list instance the adapter holds.
		amountItems.clear();
		for (int i = 0; i < amountLabels.length; i++) {
			Map map = new HashMap();
			// Only the custom entry gets "input" true, a value AmountViewBinder sees when
			// SimpleAdapter binds the input view.
			if ("其他金额".equals(amountLabels[i])) {
				map.put("text", amountLabels[i]);
				map.put("input", true);
				amountItems.add(map);
			} else {
				map.put("text", amountLabels[i]);
				map.put("input", false);
				amountItems.add(map);
			}
		}
		return amountItems;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentLayoutId = R.layout.activity_mb;
		super.onCreate(savedInstanceState);

		setTitleText("M币充值");

		rechargeButton = (Button) findViewById(R.id.button_pay);
		rechargeButton.setOnClickListener(rechargeClickListener);
		resultLayout = (LinearLayout) findViewById(R.id.promotion_panel);
		balanceView = (TextView) findViewById(R.id.balance_view);
		rechargeCountView = (TextView) findViewById(R.id.m_count_view);
		rechargeBonusView = (TextView) findViewById(R.id.m_bonus_view);
		balanceDetailView = (TextView) findViewById(R.id.balance_detail_view);

		// The panel stays hidden unless a promotion is in effect and has content.
		if (Promotion.getInstance().isInEffect()
				&& Promotion.getInstance().getContent() != null) {

			balanceView.setText(Promotion.getInstance().getContent());
			resultLayout.setVisibility(View.VISIBLE);
			balanceDetailView.setText(Promotion.getInstance().getRateText());
		}

		amountGrid = (GridView) findViewById(R.id.amount_option_grid);
		amountItems = new ArrayList();
		buildAmountItems();
		String[] keys = new String[] { "text", "input" };
		// Key "text" binds to the option button and "input" to the option input field, matched by
		// position in the two arrays.
		amountAdapter = new SimpleAdapter(this, amountItems,
				R.layout.item_amount_option, keys,
				new int[] { R.id.option_item_button, R.id.option_item_input });
		amountAdapter.setViewBinder(new AmountViewBinder(this));
		amountGrid.setAdapter(amountAdapter);
		amountGrid.setOnItemClickListener(amountClickListener);
		// Posted rather than run now, so it runs after onCreate returns and the grid has had a
		// chance to lay out its children.
		amountGrid.post(new DelayedResetTask(this));

		payChannelList = (ListView) findViewById(R.id.pay_channel_list);
		List channels = new ArrayList();

		// Each channel map carries a title, an icon, its PayType key and an empty description. The
		// list order is WeChat, Alipay, UnionPay.
		Map wxChannel = new HashMap();
		wxChannel.put("title", "微信充值");
		wxChannel.put("image", R.drawable.pay_icon_wechat);
		wxChannel.put("key", PayType.weixin);
		wxChannel.put("desc", "");
		channels.add(wxChannel);

		Map alipayChannel = new HashMap();
		alipayChannel.put("title", "支付宝充值");
		alipayChannel.put("image", R.drawable.pay_icon_alipay);
		alipayChannel.put("key", PayType.alipay);
		alipayChannel.put("desc", "");
		channels.add(alipayChannel);

		Map unionpayChannel = new HashMap();
		unionpayChannel.put("title", "网银充值");
		unionpayChannel.put("image", R.drawable.pay_icon_unionpay);
		unionpayChannel.put("key", PayType.unionpay);
		unionpayChannel.put("desc", "");
		channels.add(unionpayChannel);
		payChannelAdapter = new AmountOptionAdapter(this, channels, this);
		payChannelList.setAdapter(payChannelAdapter);
		payChannelList.setOnItemClickListener(payChannelClickListener);
		// Posted for the same reason as the grid task, so the list rows exist when it runs.
		payChannelList.post(new SelectFirstPaymentTask(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);// 恢复原来保存的状态

		// Restores the channel saved in onSaveInstanceState. This runs before onResume, so the
		// WeChat check there sees the restored value.
		payChannel = (PayType) savedInstanceState.getSerializable("mPayChannel");
		Logger.debug("onRestoreInstanceState:" + payChannel, new Object[0]);
		
	}

	// 银联支付控件的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on, whatever its request code.
		UnionPayPlugin.onPayResult(data);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Logger.debug("onresume:" + payChannel, new Object[0]);
		Logger.debug("onresume2:" + PayType.weixin, new Object[0]);
		// Only a WeChat payment triggers the result check when the user returns to this screen.
		if (PayType.weixin == payChannel) {
			Logger.debug("payResult:", new Object[0]);
			PaymentResultChecker.getInstance().checkPayResult(this);
		}	
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so a recreated activity still knows which channel was chosen.
		outState.putSerializable("mPayChannel", payChannel);			
		Logger.debug("onSaveInstanceState:" + payChannel, new Object[0]);
	}

}
