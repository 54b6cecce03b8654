/*
 * Reacts to a server reply for the fragment. On errno 0 it refreshes the user's info through
 * MobileUnbindSuccessCallback; otherwise it shows the server's error text over the fragment's
 * activity.
 */
package com.a51.fo.fragment.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.account.PassportApi;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class MobileUnbindCallback extends ResponseCallback {
	
	MobileUnbindCallback(FOMyBindFragment FOMyBindFragment){
		super();
		this.fragment = FOMyBindFragment;
	}
	
	final FOMyBindFragment fragment;
	
	@Override
	public final void onResult(ApiResponse response){

		// Loading is dismissed before either branch, so it goes away on success and on error
		// alike.
		ToastUtil.dismissLoading();
		if (response.errno == 0) {
			PassportApi.refreshUserInfo(new MobileUnbindSuccessCallback(this));
		} else {
			ToastUtil.showError(fragment.getActivity(), response.error);
		}
	
	} 
	
	
	

}
