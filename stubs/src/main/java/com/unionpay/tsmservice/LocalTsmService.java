// Stands in for the UnionPay TSM service on the phone (secure element), which can't be had here: an in-process
// ITsmService reached through the project's TsmServiceStub/Binder path. Each request is answered on the main looper
// with its *Result carrying the request's params; list queries find no SE and no apps.
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import com.unionpay.tsmservice.request.*;
import com.unionpay.tsmservice.result.*;

public class LocalTsmService extends TsmServiceStub {
  public static final String OK = "000000";
  private final Handler main = new Handler(Looper.getMainLooper());

  public IBinder asBinder() {
    return this;
  }

  /**
   * Every request gets errorCode 000000 and a return value of 0, whatever its params. The phone's
   * TSM service instead answers with an error code when a request fails.
   */
  private int answer(RequestParams params, BaseResult result, ITsmCallback cb) {
    Bundle answer = new Bundle();
    answer.putString("errorCode", OK);
    if (result != null) {
      if (params != null) result.getData().putAll(params.getParams());
      Parcel parcel = Parcel.obtain();
      parcel.writeParcelable(result, 0);
      answer.putString("result", Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
      parcel.recycle();
    }
    if (cb != null) main.post(() -> {
      try {
        cb.onResult(answer);
      } catch (RemoteException ignored) {
      }
    });
    return 0;
  }

  private void progress(ITsmProgressCallback pcb) throws RemoteException {
    if (pcb != null) pcb.onProgress(100);
  }

  public int getSeIdList(int type, String[] seIds) {
    return 0;
  }

  public int getAppIdList(String name, String[] appIds) {
    return 0;
  }

  public int init(InitRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new InitResult(), cb);
  }

  public int encryptData(EncryptDataRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new EncryptDataResult(), cb);
  }

  public int getSeId(GetSeIdRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetSeIdResult(), cb);
  }

  public int getAssociatedApp(GetAssociatedAppRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetAssociatedAppResult(), cb);
  }

  public int getSeAppList(GetSeAppListRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetSeAppListResult(), cb);
  }

  public int getAppList(GetAppListRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetAppListResult(), cb);
  }

  public int getAppStatus(GetAppStatusRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }

  public int getAppDetail(GetAppDetailRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetAppDetailResult(), cb);
  }

  public int getTransElements(GetTransElementsRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetTransElementsResult(), cb);
  }

  public int appDownloadApply(AppDownloadApplyRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new AppDownloadApplyResult(), cb);
  }

  /**
   * Reports progress 100 once, before answering. No intermediate progress values are sent.
   */
  public int appDownload(AppDownloadRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    progress(pcb);
    return answer(p, null, cb);
  }

  public int appDelete(AppDeleteRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    progress(pcb);
    return answer(p, null, cb);
  }

  public int appDataUpdate(AppDataUpdateRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    progress(pcb);
    return answer(p, null, cb);
  }

  public int appLock(AppLockRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }

  public int appUnlock(AppUnlockRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }

  public int getSmsAuthCode(GetSMSAuthCodeRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetSMSAuthCodeResult(), cb);
  }

  public int eCashTopUp(ECashTopUpRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new ECashTopUpResult(), cb);
  }

  public int getTransRecord(GetTransRecordRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetTransRecordResult(), cb);
  }

  public int getAccountInfo(GetAccountInfoRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetAccountInfoResult(), cb);
  }

  public int getAccountBalance(GetAccountBalanceRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetAccountBalanceResult(), cb);
  }

  public int getCardInfo(GetCardInfoRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetCardInfoResult(), cb);
  }

  public int setDefaultCard(SetDefaultCardRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }

  public int getDefaultCard(GetDefaultCardRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetDefaultCardResult(), cb);
  }

  public int openChannel(OpenChannelRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new OpenChannelResult(), cb);
  }

  public int sendApdu(SendApduRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new SendApduResult(), cb);
  }

  public int closeChannel(CloseChannelRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }

  public int hideAppApply(HideAppApplyRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }

  public int executeCmd(ExecuteCmdRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    progress(pcb);
    return answer(p, null, cb);
  }

  public int getCardInfoBySpay(GetCardInfoBySpayRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new GetCardInfoBySpayResult(), cb);
  }

  public int checkSSamsungPay(CheckSSamsungPayRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, new CheckSSamsungPayResult(), cb);
  }

  public int setSamsungDefWallet(SetSamsungDefWalletRequestParams p, ITsmCallback cb) throws RemoteException {
    return answer(p, null, cb);
  }
}
