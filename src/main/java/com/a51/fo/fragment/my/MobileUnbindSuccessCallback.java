/*
 * Handles a successful unbind reply passed on by MobileUnbindCallback: it shows a success toast
 * and calls the fragment's onResume, which rebuilds the rows from fresh user values.
 */
package com.a51.fo.fragment.my;

import com.a51.fo.account.ApiResponse;
import com.a51.fo.callback.ResponseCallback;
import com.a51.fo.helper.ToastUtil;

final class MobileUnbindSuccessCallback extends ResponseCallback {
	
	
MobileUnbindSuccessCallback(MobileUnbindCallback mobileBindCallback){
	
	super();
	this.parent = mobileBindCallback;
	
	
}	

final MobileUnbindCallback parent;

@Override
public final void onResult(ApiResponse response){
	ToastUtil.showToast(parent.fragment.getActivity(), "解绑成功");
	parent.fragment.onResume();
	
}




}
