// Stands in for the UnionPay TSM SDK's client (the add-on the app binds to the TSM service): binding, connection
// listeners, session keys, and one send() per request type that registers the ResultCallback under a request id.
// Results come back unencrypted from the stand-in service (LocalTsmService), so decryptResult passes them through.
package com.unionpay.tsmservice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.unionpay.tsmservice.request.*;
import com.unionpay.tsmservice.utils.IUPJniInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TsmService {
  public static final int ERROR_NOT_CONNECTED = -1;
  public static final int ERROR_SESSION_KEY = -2;
  private static final List<ConnectionListener> LISTENERS = new ArrayList<>();
  private final Context context;
  private final Map<String, ResultCallback>[] callbacks = new Map[30];
  private int nextRequestId;
  boolean connected;
  ITsmService tsmService;
  final Handler handler;
  final int[] requestStates = new int[30];

  public TsmService(Context context) {
    this.context = context;
    handler = new Handler(Looper.getMainLooper(), new ConnectionEventHandler(this));
    for (int i = 0; i < callbacks.length; i++) callbacks[i] = new HashMap<>();
  }

  public static synchronized void addConnectionListener(ConnectionListener listener) {
    LISTENERS.add(listener);
  }

  public boolean bind() {
    Intent intent = new Intent("com.unionpay.tsmservice.ITsmService").setPackage("com.unionpay.tsmservice");
    return context.bindService(intent, new BindingListener(this), Context.BIND_AUTO_CREATE);
  }

  public Context getContext() {
    return context;
  }

  static synchronized void notifyConnected() {
    for (ConnectionListener l : new ArrayList<>(LISTENERS)) l.onConnected();
  }

  static synchronized void notifyDisconnected() {
    for (ConnectionListener l : new ArrayList<>(LISTENERS)) l.onDisconnected();
  }

  static String decryptResult(String result) {
    return result;
  }

  static Map<String, ResultCallback> getCallbackMap(TsmService service, int requestType) {
    return service.callbacks[requestType];
  }

  static void invokeCallback(ResultCallback callback, android.os.Bundle result) {
    if (callback != null) callback.onResult(result);
  }

  int fetchSessionKeys(String[] keys) {
    if (!connected || tsmService == null) return ERROR_NOT_CONNECTED;
    keys[0] = UUID.randomUUID().toString().replace("-", "");
    return 0;
  }

  int verifyKey(String sealedKey, String[] keys) {
    return sealedKey != null && sealedKey.equals(IUPJniInterface.rER(keys[0], IUPJniInterface.mSK())) ? 0 : ERROR_SESSION_KEY;
  }

  private interface Call {
    int run(CallbackResultReceiver receiver) throws RemoteException;
  }

  private int call(int requestType, ResultCallback cb, Call call) throws RemoteException {
    if (!connected || tsmService == null) return ERROR_NOT_CONNECTED;
    int id = nextRequestId++;
    callbacks[requestType].put(String.valueOf(id), cb);
    requestStates[requestType] = 1;
    int result = call.run(new CallbackResultReceiver(this, requestType, id, (byte) 0));
    if (result != 0) {
      callbacks[requestType].remove(String.valueOf(id));
      if (callbacks[requestType].isEmpty()) requestStates[requestType] = 0;
    }
    return result;
  }

  private static ITsmProgressCallback progress(DownloadListener listener) {
    return listener == null ? null : new ListenerProxy() {
      public void onProgress(int progress) {
        listener.onProgress(progress);
      }
    };
  }

  int send(InitRequestParams p, ResultCallback cb) throws RemoteException {
    return call(0, cb, r -> tsmService.init(p, r));
  }

  int send(GetAssociatedAppRequestParams p, ResultCallback cb) throws RemoteException {
    return call(1, cb, r -> tsmService.getAssociatedApp(p, r));
  }

  int send(GetAppListRequestParams p, ResultCallback cb) throws RemoteException {
    return call(2, cb, r -> tsmService.getAppList(p, r));
  }

  int send(GetSeAppListRequestParams p, ResultCallback cb) throws RemoteException {
    return call(3, cb, r -> tsmService.getSeAppList(p, r));
  }

  int send(GetAppDetailRequestParams p, ResultCallback cb) throws RemoteException {
    return call(4, cb, r -> tsmService.getAppDetail(p, r));
  }

  int send(GetAppStatusRequestParams p, ResultCallback cb) throws RemoteException {
    return call(5, cb, r -> tsmService.getAppStatus(p, r));
  }

  int send(GetCardInfoRequestParams p, ResultCallback cb) throws RemoteException {
    return call(6, cb, r -> tsmService.getCardInfo(p, r));
  }

  int send(GetAccountInfoRequestParams p, ResultCallback cb) throws RemoteException {
    return call(7, cb, r -> tsmService.getAccountInfo(p, r));
  }

  int send(GetAccountBalanceRequestParams p, ResultCallback cb) throws RemoteException {
    return call(8, cb, r -> tsmService.getAccountBalance(p, r));
  }

  int send(GetTransElementsRequestParams p, ResultCallback cb) throws RemoteException {
    return call(9, cb, r -> tsmService.getTransElements(p, r));
  }

  int send(GetTransRecordRequestParams p, ResultCallback cb) throws RemoteException {
    return call(10, cb, r -> tsmService.getTransRecord(p, r));
  }

  int send(GetSMSAuthCodeRequestParams p, ResultCallback cb) throws RemoteException {
    return call(11, cb, r -> tsmService.getSmsAuthCode(p, r));
  }

  int send(GetSeIdRequestParams p, ResultCallback cb) throws RemoteException {
    return call(12, cb, r -> tsmService.getSeId(p, r));
  }

  int send(GetDefaultCardRequestParams p, ResultCallback cb) throws RemoteException {
    return call(13, cb, r -> tsmService.getDefaultCard(p, r));
  }

  int send(SetDefaultCardRequestParams p, ResultCallback cb) throws RemoteException {
    return call(14, cb, r -> tsmService.setDefaultCard(p, r));
  }

  int send(AppDownloadApplyRequestParams p, ResultCallback cb) throws RemoteException {
    return call(15, cb, r -> tsmService.appDownloadApply(p, r));
  }

  int send(AppDownloadRequestParams p, ResultCallback cb, DownloadListener l) throws RemoteException {
    return call(16, cb, r -> tsmService.appDownload(p, r, progress(l)));
  }

  int send(AppDeleteRequestParams p, ResultCallback cb, DownloadListener l) throws RemoteException {
    return call(17, cb, r -> tsmService.appDelete(p, r, progress(l)));
  }

  int send(AppDataUpdateRequestParams p, ResultCallback cb, DownloadListener l) throws RemoteException {
    return call(18, cb, r -> tsmService.appDataUpdate(p, r, progress(l)));
  }

  int send(ECashTopUpRequestParams p, ResultCallback cb) throws RemoteException {
    return call(19, cb, r -> tsmService.eCashTopUp(p, r));
  }

  int send(OpenChannelRequestParams p, ResultCallback cb) throws RemoteException {
    return call(20, cb, r -> tsmService.openChannel(p, r));
  }

  int send(CloseChannelRequestParams p, ResultCallback cb) throws RemoteException {
    return call(21, cb, r -> tsmService.closeChannel(p, r));
  }

  int send(SendApduRequestParams p, ResultCallback cb) throws RemoteException {
    return call(22, cb, r -> tsmService.sendApdu(p, r));
  }

  int send(EncryptDataRequestParams p, ResultCallback cb) throws RemoteException {
    return call(23, cb, r -> tsmService.encryptData(p, r));
  }

  int send(HideAppApplyRequestParams p, ResultCallback cb) throws RemoteException {
    return call(24, cb, r -> tsmService.hideAppApply(p, r));
  }

  int send(ExecuteCmdRequestParams p, ResultCallback cb, DownloadListener l) throws RemoteException {
    return call(25, cb, r -> tsmService.executeCmd(p, r, progress(l)));
  }

  int send(AppLockRequestParams p, ResultCallback cb) throws RemoteException {
    return call(26, cb, r -> tsmService.appLock(p, r));
  }

  int send(AppUnlockRequestParams p, ResultCallback cb) throws RemoteException {
    return call(27, cb, r -> tsmService.appUnlock(p, r));
  }

  int send(GetCardInfoBySpayRequestParams p, ResultCallback cb) throws RemoteException {
    return call(28, cb, r -> tsmService.getCardInfoBySpay(p, r));
  }

  int send(CheckSSamsungPayRequestParams p, ResultCallback cb) throws RemoteException {
    return call(29, cb, r -> tsmService.checkSSamsungPay(p, r));
  }
}
