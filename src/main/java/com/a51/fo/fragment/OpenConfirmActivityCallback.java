/*
 * Once login completes, opens the mobile confirm screen with the request map given at construction
 * under the "requestData" extra; the map passed to onComplete is ignored.
 */
package com.a51.fo.fragment;

import android.content.Intent;

import com.a51.fo.activity.FOMobileConfirmActivity;
import com.a51.fo.callback.LoginCallback;

import java.util.HashMap;
import java.util.Map;

final class OpenConfirmActivityCallback extends LoginCallback {
    OpenConfirmActivityCallback(FODynamicPasswordFragment fodynamicpasswordfragment, HashMap hashmap) {
        fragment = fodynamicpasswordfragment;
        requestData = hashmap;
    }

    @Override
    public final void onComplete(Map map) {
        Intent intent = new Intent(fragment.context, FOMobileConfirmActivity.class);
        // HashMap is Serializable, so this goes through putExtra's Serializable overload.
        intent.putExtra("requestData", requestData);
        fragment.startActivity(intent);
    }

    final HashMap requestData;
    final FODynamicPasswordFragment fragment;
}
