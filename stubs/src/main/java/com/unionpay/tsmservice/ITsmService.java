// Stands in for the UnionPay TSM SDK's AIDL interface ITsmService (the TSM service on the phone).
package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;
import com.unionpay.tsmservice.request.*;

public interface ITsmService extends IInterface {
  int getSeIdList(int type, String[] seIds) throws RemoteException;

  int getAppIdList(String name, String[] appIds) throws RemoteException;

  int init(InitRequestParams params, ITsmCallback callback) throws RemoteException;

  int encryptData(EncryptDataRequestParams params, ITsmCallback callback) throws RemoteException;

  int getSeId(GetSeIdRequestParams params, ITsmCallback callback) throws RemoteException;

  int getAssociatedApp(GetAssociatedAppRequestParams params, ITsmCallback callback) throws RemoteException;

  int getSeAppList(GetSeAppListRequestParams params, ITsmCallback callback) throws RemoteException;

  int getAppList(GetAppListRequestParams params, ITsmCallback callback) throws RemoteException;

  int getAppStatus(GetAppStatusRequestParams params, ITsmCallback callback) throws RemoteException;

  int getAppDetail(GetAppDetailRequestParams params, ITsmCallback callback) throws RemoteException;

  int getTransElements(GetTransElementsRequestParams params, ITsmCallback callback) throws RemoteException;

  int appDownloadApply(AppDownloadApplyRequestParams params, ITsmCallback callback) throws RemoteException;

  int appDownload(AppDownloadRequestParams params, ITsmCallback callback, ITsmProgressCallback progress) throws RemoteException;

  int appDelete(AppDeleteRequestParams params, ITsmCallback callback, ITsmProgressCallback progress) throws RemoteException;

  int appDataUpdate(AppDataUpdateRequestParams params, ITsmCallback callback, ITsmProgressCallback progress) throws RemoteException;

  int appLock(AppLockRequestParams params, ITsmCallback callback) throws RemoteException;

  int appUnlock(AppUnlockRequestParams params, ITsmCallback callback) throws RemoteException;

  int getSmsAuthCode(GetSMSAuthCodeRequestParams params, ITsmCallback callback) throws RemoteException;

  int eCashTopUp(ECashTopUpRequestParams params, ITsmCallback callback) throws RemoteException;

  int getTransRecord(GetTransRecordRequestParams params, ITsmCallback callback) throws RemoteException;

  int getAccountInfo(GetAccountInfoRequestParams params, ITsmCallback callback) throws RemoteException;

  int getAccountBalance(GetAccountBalanceRequestParams params, ITsmCallback callback) throws RemoteException;

  int getCardInfo(GetCardInfoRequestParams params, ITsmCallback callback) throws RemoteException;

  int setDefaultCard(SetDefaultCardRequestParams params, ITsmCallback callback) throws RemoteException;

  int getDefaultCard(GetDefaultCardRequestParams params, ITsmCallback callback) throws RemoteException;

  int openChannel(OpenChannelRequestParams params, ITsmCallback callback) throws RemoteException;

  int sendApdu(SendApduRequestParams params, ITsmCallback callback) throws RemoteException;

  int closeChannel(CloseChannelRequestParams params, ITsmCallback callback) throws RemoteException;

  int hideAppApply(HideAppApplyRequestParams params, ITsmCallback callback) throws RemoteException;

  int executeCmd(ExecuteCmdRequestParams params, ITsmCallback callback, ITsmProgressCallback progress) throws RemoteException;

  int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, ITsmCallback callback) throws RemoteException;

  int checkSSamsungPay(CheckSSamsungPayRequestParams params, ITsmCallback callback) throws RemoteException;

  int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, ITsmCallback callback) throws RemoteException;
}
