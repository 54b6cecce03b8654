/*
 * Handles the purchase reply for BuyClickListener and reaches the detail fragment through it.
 */
package com.a51.fo.fragment.yydb;

import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;
import com.a51.fo.account.ApiResponse;

final class BuyResultCallback extends ResponseCallback {

	final BuyClickListener wrapper;

	BuyResultCallback(BuyClickListener listener) {
		wrapper = listener;
	}

	@Override
	public final void onResult(ApiResponse apiresponse) {
		// errno 0 counts as success: the detail is reloaded and a success toast is shown. Any
		// other errno shows the server's error text instead.
		if (apiresponse.errno == 0) {
			wrapper.fragment.loadDetail(false);
			ToastUtil.showSuccess(wrapper.fragment.context, "\u95EA\u8D2D\u6210\u529F");
		} else {
			ToastUtil.showError(wrapper.fragment.context, apiresponse.error);
		}
	}
}
