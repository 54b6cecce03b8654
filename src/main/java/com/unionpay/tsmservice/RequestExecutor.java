/*
 * Runs one request against a TsmService in two phases. First it obtains a session key, checks a
 * value derived from it with verifyKey, and passes a second derived key to the native interface
 * together with the package name. Then it casts the stored parameters to the class that matches
 * requestType and calls the matching send overload. The int returned is a status: the first
 * nonzero code from the key phase, or else whatever send returns. The type numbers match those
 * used by CallbackResultReceiver, so a reply is decoded with the result class paired with its
 * request.
 */
package com.unionpay.tsmservice;

import android.content.Context;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.RequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.utils.IUPJniInterface;

public final class RequestExecutor {

    private TsmService service;

    /**
     * Starts at -1 but is always overwritten by the constructor; it selects the cast and the send
     * overload in execute.
     */
    private int requestType = -1;

    private RequestParams params;

    private ResultCallback callback;

    /**
     * Set to null by the private constructor and passed to send only for types 16, 17, 18 and 25.
     */
    private DownloadListener listener;

    private int timeout = 1000;

    public RequestExecutor(TsmService service, int requestType, RequestParams params, ResultCallback originalCallback)
    {
        // The byte 0 selects the public five-argument overload; its value is not used.
        this(service, requestType, params, originalCallback, (byte) 0);
    }

    public RequestExecutor(TsmService service, int requestType, RequestParams params, ResultCallback originalCallback, byte marker)
    {
        // '\0' is a char literal, so this resolves to the private char overload instead of calling
        // this constructor again; neither marker value is used.
        this(service, requestType, params, originalCallback, '\0');
    }

    private RequestExecutor(TsmService service, int requestType, RequestParams params, ResultCallback originalCallback, char marker)
    {
        this.service = service;
        this.requestType = requestType;
        this.params = params;
        this.callback = originalCallback;
        this.listener = null;
        this.timeout = 1000;
    }

    /**
     * Returns 0 on success or a nonzero status code. A failure from fetchSessionKeys or verifyKey
     * stops the method before anything is sent. A RemoteException thrown by send reaches the
     * caller.
     */
    public final int execute()
        throws RemoteException
    {
        int result = 0;

        // One-element array used as an out-parameter: slot 0 is read after fetchSessionKeys and
        // read again after verifyKey.
        String[] sessionKeys = new String[1];

        // Obtain and verify the session key, then install it in the native layer.
        result = service.fetchSessionKeys(sessionKeys);

        // Returning here skips every native call and the dispatch, so no request is sent.
        if (result != 0) {
            return result;
        }

        byte[] iupMsk = IUPJniInterface.mSK();

        String keyString = sessionKeys[0];

        // The byte array from mSK and the fetched key are combined by rER, and verifyKey checks
        // the resulting string against sessionKeys.
        String syKeyString = IUPJniInterface.rER(keyString, iupMsk);

        int errorCode = service.verifyKey(syKeyString, sessionKeys);

        if (errorCode != 0) {
            return errorCode;
        }

        // keyString is reassigned to the output of dMG on slot 0, and that value, not the fetched
        // key, goes to sSK and uSKT.
        keyString = IUPJniInterface.dMG(sessionKeys[0]);
        IUPJniInterface.sSK(keyString);

        Context context = service.getContext();
        // Without a context only the package-name call is skipped; sSK has already run and
        // dispatch still proceeds.
        if (context != null) {
            String pkgName = context.getPackageName();
            IUPJniInterface.uSKT(pkgName, keyString);
        }

        // Each case casts params to the class for its type, so a mismatched type and parameter
        // pair throws ClassCastException. For example, 6 is GetCardInfoRequestParams and 22 is
        // SendApduRequestParams.
        switch (requestType) {
            case 1:
                result = service.send((GetAssociatedAppRequestParams)params, callback);
                break;
            case 0:
                result = service.send((InitRequestParams)params, callback);
                break;
            case 2:
                result = service.send((GetAppListRequestParams)params, callback);
                break;
            case 3:
                result = service.send((GetSeAppListRequestParams)params, callback);
                break;
            case 4:
                result = service.send((GetAppDetailRequestParams)params, callback);
                break;
            case 5:
                result = service.send((GetAppStatusRequestParams)params, callback);
                break;
            case 6:
                result = service.send((GetCardInfoRequestParams)params, callback);
                break;
            case 7:
                result = service.send((GetAccountInfoRequestParams)params, callback);
                break;
            case 8:
                result = service.send((GetAccountBalanceRequestParams)params, callback);
                break;
            case 9:
                result = service.send((GetTransElementsRequestParams)params, callback);
                break;
            case 10:
                result = service.send((GetTransRecordRequestParams)params, callback);
                break;
            case 11:
                result = service.send((GetSMSAuthCodeRequestParams)params, callback);
                break;
            case 12:
                result = service.send((GetSeIdRequestParams)params, callback);
                break;
            case 13:
                result = service.send((GetDefaultCardRequestParams)params, callback);
                break;
            case 14:
                result = service.send((SetDefaultCardRequestParams)params, callback);
                break;
            case 15:
                result = service.send((AppDownloadApplyRequestParams)params, callback);
                break;
            case 16:
                // Types 16, 17, 18 and 25 use the send overloads that also take the listener.
                result = service.send((AppDownloadRequestParams)params, callback, listener);
                break;
            case 17:
                result = service.send((AppDeleteRequestParams)params, callback, listener);
                break;
            case 18:
                result = service.send((AppDataUpdateRequestParams)params, callback, listener);
                break;
            case 19:
                result = service.send((ECashTopUpRequestParams)params, callback);
                break;
            case 20:
                result = service.send((OpenChannelRequestParams)params, callback);
                break;
            case 21:
                result = service.send((CloseChannelRequestParams)params, callback);
                break;
            case 22:
                result = service.send((SendApduRequestParams)params, callback);
                break;
            case 23:
                result = service.send((EncryptDataRequestParams)params, callback);
                break;
            case 24:
                result = service.send((HideAppApplyRequestParams)params, callback);
                break;
            case 25:
                result = service.send((ExecuteCmdRequestParams)params, callback, listener);
                break;
            case 26:
                result = service.send((AppLockRequestParams)params, callback);
                break;
            case 27:
                result = service.send((AppUnlockRequestParams)params, callback);
                break;
            case 28:
                result = service.send((GetCardInfoBySpayRequestParams)params, callback);
                break;
            case 29:
                result = service.send((CheckSSamsungPayRequestParams)params, callback);
                break;
            // An unknown type sends nothing and returns 0, because result still holds the zero
            // returned by fetchSessionKeys.
            default:
                break;
        }
        return result;
    }
}
