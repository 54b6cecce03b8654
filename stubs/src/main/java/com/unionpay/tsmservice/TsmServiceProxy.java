// Stands in for the UnionPay TSM SDK's ITsmService.Stub.Proxy: marshals each call into a Parcel for the service's Binder.
package com.unionpay.tsmservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.unionpay.tsmservice.request.*;

final class TsmServiceProxy implements ITsmService {
  private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmService";
  private final IBinder remote;

  TsmServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  public IBinder asBinder() {
    return remote;
  }

  private int call(int code, Parcelable params, IInterface... callbacks) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(params != null ? 1 : 0);
      if (params != null) params.writeToParcel(data, 0);
      for (IInterface cb : callbacks) data.writeStrongBinder(cb != null ? cb.asBinder() : null);
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply.readInt();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  private int list(int code, int type, String name, String[] ids) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      if (code == 2) data.writeInt(type); else data.writeString(name);
      data.writeInt(ids != null ? ids.length : -1);
      remote.transact(code, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      if (ids != null) reply.readStringArray(ids);
      return result;
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  public int getSeIdList(int type, String[] seIds) throws RemoteException {
    return list(2, type, null, seIds);
  }

  public int getAppIdList(String name, String[] appIds) throws RemoteException {
    return list(3, 0, name, appIds);
  }

  public int init(InitRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(1, p, cb);
  }

  public int encryptData(EncryptDataRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(4, p, cb);
  }

  public int getSeId(GetSeIdRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(5, p, cb);
  }

  public int getAssociatedApp(GetAssociatedAppRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(6, p, cb);
  }

  public int getSeAppList(GetSeAppListRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(7, p, cb);
  }

  public int getAppList(GetAppListRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(8, p, cb);
  }

  public int getAppStatus(GetAppStatusRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(9, p, cb);
  }

  public int getAppDetail(GetAppDetailRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(10, p, cb);
  }

  public int getTransElements(GetTransElementsRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(11, p, cb);
  }

  public int appDownloadApply(AppDownloadApplyRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(12, p, cb);
  }

  public int appDownload(AppDownloadRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    return call(13, p, cb, pcb);
  }

  public int appDelete(AppDeleteRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    return call(14, p, cb, pcb);
  }

  public int appDataUpdate(AppDataUpdateRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    return call(15, p, cb, pcb);
  }

  public int appLock(AppLockRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(16, p, cb);
  }

  public int appUnlock(AppUnlockRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(17, p, cb);
  }

  public int getSmsAuthCode(GetSMSAuthCodeRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(18, p, cb);
  }

  public int eCashTopUp(ECashTopUpRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(19, p, cb);
  }

  public int getTransRecord(GetTransRecordRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(20, p, cb);
  }

  public int getAccountInfo(GetAccountInfoRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(21, p, cb);
  }

  public int getAccountBalance(GetAccountBalanceRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(22, p, cb);
  }

  public int getCardInfo(GetCardInfoRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(23, p, cb);
  }

  public int setDefaultCard(SetDefaultCardRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(24, p, cb);
  }

  public int getDefaultCard(GetDefaultCardRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(25, p, cb);
  }

  public int openChannel(OpenChannelRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(26, p, cb);
  }

  public int sendApdu(SendApduRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(27, p, cb);
  }

  public int closeChannel(CloseChannelRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(28, p, cb);
  }

  public int hideAppApply(HideAppApplyRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(29, p, cb);
  }

  public int executeCmd(ExecuteCmdRequestParams p, ITsmCallback cb, ITsmProgressCallback pcb) throws RemoteException {
    return call(30, p, cb, pcb);
  }

  public int getCardInfoBySpay(GetCardInfoBySpayRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(31, p, cb);
  }

  public int checkSSamsungPay(CheckSSamsungPayRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(32, p, cb);
  }

  public int setSamsungDefWallet(SetSamsungDefWalletRequestParams p, ITsmCallback cb) throws RemoteException {
    return call(33, p, cb);
  }
}
