/*
 * Receives the outcome of one asynchronous request and hands it to the caller's ResultCallback.
 * Each instance is bound to one TsmService, one request type and one request id: the type picks
 * which callback map to search and which result class to unmarshal, and the id, as a string, is
 * the key into that map. On success the result string is decrypted, Base64-decoded into a Parcel
 * and rebuilt as a typed Parcelable. On error a bundle holding the code and description is built
 * instead. Both paths then fetch, invoke and remove the registered callback, and reset the type's
 * request state once its map is empty.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.result.AppDownloadApplyResult;
import com.unionpay.tsmservice.result.CheckSSamsungPayResult;
import com.unionpay.tsmservice.result.ECashTopUpResult;
import com.unionpay.tsmservice.result.EncryptDataResult;
import com.unionpay.tsmservice.result.GetAccountBalanceResult;
import com.unionpay.tsmservice.result.GetAccountInfoResult;
import com.unionpay.tsmservice.result.GetAppDetailResult;
import com.unionpay.tsmservice.result.GetAppListResult;
import com.unionpay.tsmservice.result.GetAssociatedAppResult;
import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;
import com.unionpay.tsmservice.result.GetCardInfoResult;
import com.unionpay.tsmservice.result.GetDefaultCardResult;
import com.unionpay.tsmservice.result.GetSMSAuthCodeResult;
import com.unionpay.tsmservice.result.GetSeAppListResult;
import com.unionpay.tsmservice.result.GetSeIdResult;
import com.unionpay.tsmservice.result.GetTransElementsResult;
import com.unionpay.tsmservice.result.GetTransRecordResult;
import com.unionpay.tsmservice.result.InitResult;
import com.unionpay.tsmservice.result.OpenChannelResult;
import com.unionpay.tsmservice.result.SendApduResult;

final class CallbackResultReceiver extends CallbackProxy {
    final TsmService service;
    /**
     * Selects the callback map, the result class read in onResult and the slot of
     * service.requestStates to reset.
     */
    private int requestType;
    /**
     * Turned into the map key with String.valueOf, so 42 becomes "42".
     */
    private int requestId;


    private CallbackResultReceiver(TsmService service, int requestType, int requestId)
    {
        this.service = service;
        this.requestType = requestType;
        this.requestId = requestId;
    }

    /**
     * The byte argument is ignored; it only gives this overload a signature distinct from the
     * private constructor.
     */
    CallbackResultReceiver(TsmService service, int requestType, int requestId, byte marker) {
        this(service, requestType, requestId);
    }


    @Override
    public final void onResult(Bundle params)
    {
        new Bundle();
        int requestType = this.requestType;
        // Replaces params whenever a typed result is built or decoding fails; it starts with the
        // incoming errorCode, which may be null.
        Bundle data = new Bundle();
        // Pooled Parcel, returned with recycle() after the labelled block on every path, including
        // the early break.
        Parcel parcel = Parcel.obtain();
        String errorCode = params.getString("errorCode");
        String resultBase64 = params.getString("result");
        data.putString("errorCode", errorCode);
        parse:
        {
            // A missing or empty result skips decryption, and the switch then reads from an empty
            // parcel.
            if (!TextUtils.isEmpty(resultBase64)) {
                String decryptAnalogResult = TsmService.decryptResult(resultBase64);
                // Flag 0 is Base64.DEFAULT.
                byte[] resultByte = Base64.decode(decryptAnalogResult, 0);
                // Only a non-empty array is unmarshalled; the position is rewound to 0 because
                // unmarshall leaves it at the end of the data.
                if ((resultByte != null) && (resultByte.length != 0)) {
                    parcel.unmarshall(resultByte, 0, resultByte.length);
                    parcel.setDataPosition(0);
                }
                // If nothing was unmarshalled, the caller gets only errorCode 010035 with no
                // result, and the labelled break skips the switch.
                if (parcel.dataSize() == 0) {
                    data.putString("errorCode", "010035");
                    params = data;
                    break parse;
                }
            }
            // Request types without a parcelable result pass the original bundle through.
            switch (requestType)
            {
                // Each case reads one Parcelable with its class's own loader, stores it under
                // "result" and swaps params for the new bundle, keeping errorCode. For example,
                // type 6 yields a GetCardInfoResult.
                case 0:
                    data.putParcelable("result",
                            (InitResult) parcel.readParcelable(InitResult.class.getClassLoader()));
                    params = data;
                    break;
                case 1:
                    data.putParcelable("result",
                            (GetAssociatedAppResult) parcel.readParcelable(GetAssociatedAppResult.class.getClassLoader()));
                    params = data;
                    break;
                case 2:
                    data.putParcelable("result",
                            (GetAppListResult) parcel.readParcelable(GetAppListResult.class.getClassLoader()));
                    params = data;
                    break;
                case 3:
                    data.putParcelable("result",
                            (GetSeAppListResult) parcel.readParcelable(GetSeAppListResult.class.getClassLoader()));
                    params = data;
                    break;
                case 4:
                    data.putParcelable("result",
                            (GetAppDetailResult) parcel.readParcelable(GetAppDetailResult.class.getClassLoader()));
                    params = data;
                    break;
                case 6:
                    data.putParcelable("result",
                            (GetCardInfoResult) parcel.readParcelable(GetCardInfoResult.class.getClassLoader()));
                    params = data;
                    break;
                case 7:
                    data.putParcelable("result",
                            (GetAccountInfoResult) parcel.readParcelable(GetAccountInfoResult.class.getClassLoader()));
                    params = data;
                    break;
                case 8:
                    data.putParcelable("result",
                            (GetAccountBalanceResult) parcel.readParcelable(GetAccountBalanceResult.class.getClassLoader()));
                    params = data;
                    break;
                case 9:
                    data.putParcelable("result",
                            (GetTransElementsResult) parcel.readParcelable(GetTransElementsResult.class.getClassLoader()));
                    params = data;
                    break;
                case 10:
                    data.putParcelable("result",
                            (GetTransRecordResult) parcel.readParcelable(GetTransRecordResult.class.getClassLoader()));
                    params = data;
                    break;
                case 11:
                    data.putParcelable("result",
                            (GetSMSAuthCodeResult) parcel.readParcelable(GetSMSAuthCodeResult.class.getClassLoader()));
                    params = data;
                    break;
                case 12:
                    data.putParcelable("result",
                            (GetSeIdResult) parcel.readParcelable(GetSeIdResult.class.getClassLoader()));
                    params = data;
                    break;
                case 13:
                    data.putParcelable("result",
                            (GetDefaultCardResult) parcel.readParcelable(GetDefaultCardResult.class.getClassLoader()));
                    params = data;
                    break;
                case 15:
                    data.putParcelable("result",
                            (AppDownloadApplyResult) parcel.readParcelable(AppDownloadApplyResult.class.getClassLoader()));
                    params = data;
                    break;
                case 19:
                    data.putParcelable("result",
                            (ECashTopUpResult) parcel.readParcelable(ECashTopUpResult.class.getClassLoader()));
                    params = data;
                    break;
                case 20:
                    data.putParcelable("result",
                            (OpenChannelResult) parcel.readParcelable(OpenChannelResult.class.getClassLoader()));
                    params = data;
                    break;
                case 22:
                    data.putParcelable("result",
                            (SendApduResult) parcel.readParcelable(SendApduResult.class.getClassLoader()));
                    params = data;
                    break;
                case 23:
                    data.putParcelable("result",
                            (EncryptDataResult) parcel.readParcelable(EncryptDataResult.class.getClassLoader()));
                    params = data;
                    break;
                case 28:
                    data.putParcelable("result",
                            (GetCardInfoBySpayResult) parcel.readParcelable(GetCardInfoBySpayResult.class.getClassLoader()));
                    params = data;
                    break;
                case 29:
                    data.putParcelable("result",
                            (CheckSSamsungPayResult) parcel.readParcelable(CheckSSamsungPayResult.class.getClassLoader()));
                    params = data;
                    break;
                // Types 5, 14, 16 to 18, 21 and 24 to 27 land here, so the caller receives the
                // incoming bundle with its result string still in encoded form.
                default:
                    break;
            }
        }
        // Recycled only after every read, and before the callback runs.
        parcel.recycle();
        // The callback is fetched first, then invoked, and only then removed, so its entry stays
        // registered while it runs.
        ResultCallback cb = (ResultCallback)TsmService.getCallbackMap(service, this.requestType).get(String.valueOf(this.requestId));
        TsmService.invokeCallback(cb, params);
        TsmService.getCallbackMap(service, this.requestType).remove(String.valueOf(this.requestId));
        // The slot is cleared only when this type's last pending callback is answered. For
        // example, with two pending type-6 requests, the first reply leaves requestStates[6] set
        // and the second clears it.
        if (TsmService.getCallbackMap(service, this.requestType).isEmpty()) {
            service.requestStates[this.requestType] = 0;
        }
    }

    /**
     * Builds a bundle with errorCode and errorDesc but no result, then performs the same fetch,
     * invoke, remove and state reset as onResult.
     */
    @Override
    public final void onError(String errorCode, String errorDesc)
    {
        Bundle params = new Bundle();
        params.putString("errorCode", errorCode);
        params.putString("errorDesc", errorDesc);
        ResultCallback cb = (ResultCallback)TsmService.getCallbackMap(service, this.requestType).get(String.valueOf(this.requestId));
        TsmService.invokeCallback(cb, params);
        TsmService.getCallbackMap(service, this.requestType).remove(String.valueOf(this.requestId));
        if (TsmService.getCallbackMap(service, this.requestType).isEmpty()) {
            service.requestStates[this.requestType] = 0;
        }
    }
}
