/*
 * Dispatches incoming Binder transactions for the ITsmService interface to the abstract interface
 * methods that a concrete subclass supplies. asInterface is the client-side entry: it returns an
 * in-process ITsmService when the binder offers one, and otherwise wraps the binder in
 * TsmServiceProxy. onTransact is the server-side entry: it picks a branch by transaction code,
 * checks the interface token, and unpacks the request parcelable and any callback or listener
 * binders in a fixed order. It then calls the matching method and writes a no-exception header
 * followed by the int result. The codes and read order must match whatever writes these parcels,
 * because a Parcel carries only raw values in sequence and no field names.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;

/**
 * Extends Binder so one instance can be handed to other processes, and stays abstract because
 * every ITsmService method is left for a subclass to implement; this class only does the
 * marshaling around those calls.
 */
public abstract class TsmServiceStub
  extends Binder
  implements ITsmService
{
  /**
   * Turns a raw IBinder into an ITsmService for a caller, so callers never need to know whether
   * the service lives in their own process or another one.
   */
  public static ITsmService asInterface(IBinder binder)
  {
    // A null binder, such as one from a service that is not connected, yields null instead of a
    // proxy that would fail on its first transaction.
    if (binder == null) {
      return null;
    }
    // queryLocalInterface only returns an object when this binder was registered locally under
    // exactly this descriptor string, so the same string must be used wherever the interface token
    // is written and checked.
    IInterface localInterface = binder.queryLocalInterface("com.unionpay.tsmservice.ITsmService");
    // The instanceof test guards the cast: a local object registered under the descriptor but of
    // another type falls through to the proxy path instead of throwing ClassCastException.
    if ((localInterface != null) && ((localInterface instanceof ITsmService))) {
      return (ITsmService)localInterface;
    }
    // Any remote binder, or a local one that failed the checks above, is wrapped so that each
    // interface call becomes a transact on this binder.
    return new TsmServiceProxy(binder);
  }

  /**
   * Runs for each transaction sent to this binder and returns true when the code was handled here;
   * the reply parcel is filled in the order the caller reads it back.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Starts as true because every numbered case below is handled here; only the default branch
    // replaces it with the superclass's answer.
    boolean handled = true;
    // Codes 1 to 33 each map to one interface method; renumbering or reordering them breaks
    // callers that still send the old codes.
    switch (code)
    {
    // init takes the same shape as most cases: a nullable request parcelable followed by one
    // callback binder.
    case 1:
    {
      // Reads and checks the interface token the caller wrote first; a mismatch makes the Parcel
      // throw SecurityException before any argument is read.
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      // An int flag precedes each parcelable: 0 means the caller passed null, and any other value
      // means the object's fields follow and are read by its CREATOR.
      InitRequestParams params = data.readInt() != 0
        ? (InitRequestParams)InitRequestParams.CREATOR.createFromParcel(data) : null;
      // The callback binder is read only after the parcelable, matching the order in which the
      // caller wrote them; swapping the reads would misalign every later value.
      int result = init(params, CallbackProxy.asInterface(data.readStrongBinder()));
      // The no-exception header must come before the result, because the caller reads and checks
      // the header before it reads any return value.
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    // getSeIdList returns data through an array argument instead of a callback, so the caller
    // sends only the array's length, and the filled array is sent back.
    case 2:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      // The type int comes first and the length second; both are read in the order the caller
      // wrote them.
      int type = data.readInt();
      int length = data.readInt();
      String[] seIds = null;
      // A negative length stands for a null array from the caller; for example, -1 leaves seIds
      // null, while 3 allocates three null slots for the implementation to fill.
      if (length >= 0) {
        seIds = new String[length];
      }
      // The implementation is expected to fill seIds in place; the array is then written back to
      // the caller alongside the result.
      int result = getSeIdList(type, seIds);
      reply.writeNoException();
      reply.writeInt(result);
      // The array goes after the result; a null array is written with length -1, so the caller can
      // tell null apart from an empty array.
      reply.writeStringArray(seIds);
      break;
    }
    // getAppIdList follows the same output-array pattern as code 2, but takes a String first
    // instead of an int.
    case 3:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      String name = data.readString();
      int length = data.readInt();
      String[] appIds = null;
      // Same rule as above: only a non-negative length produces an array, so the implementation
      // may receive null.
      if (length >= 0) {
        appIds = new String[length];
      }
      int result = getAppIdList(name, appIds);
      reply.writeNoException();
      reply.writeInt(result);
      // The caller reads the result first and this array second, so the two writes must stay in
      // this order.
      reply.writeStringArray(appIds);
      break;
    }
    // Codes 4 to 12 share one pattern: a flagged request parcelable, one callback binder, and an
    // int result.
    case 4:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      EncryptDataRequestParams params = data.readInt() != 0
        ? (EncryptDataRequestParams)EncryptDataRequestParams.CREATOR.createFromParcel(data) : null;
      int result = encryptData(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 5:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetSeIdRequestParams params = data.readInt() != 0
        ? (GetSeIdRequestParams)GetSeIdRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getSeId(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 6:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetAssociatedAppRequestParams params = data.readInt() != 0
        ? (GetAssociatedAppRequestParams)GetAssociatedAppRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getAssociatedApp(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 7:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetSeAppListRequestParams params = data.readInt() != 0
        ? (GetSeAppListRequestParams)GetSeAppListRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getSeAppList(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 8:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetAppListRequestParams params = data.readInt() != 0
        ? (GetAppListRequestParams)GetAppListRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getAppList(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 9:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetAppStatusRequestParams params = data.readInt() != 0
        ? (GetAppStatusRequestParams)GetAppStatusRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getAppStatus(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 10:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetAppDetailRequestParams params = data.readInt() != 0
        ? (GetAppDetailRequestParams)GetAppDetailRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getAppDetail(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 11:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetTransElementsRequestParams params = data.readInt() != 0
        ? (GetTransElementsRequestParams)GetTransElementsRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getTransElements(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 12:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      AppDownloadApplyRequestParams params = data.readInt() != 0
        ? (AppDownloadApplyRequestParams)AppDownloadApplyRequestParams.CREATOR.createFromParcel(data) : null;
      int result = appDownloadApply(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    // Codes 13, 14, 15 and 30 read two binders after the parcelable: the callback first, then the
    // listener.
    case 13:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      AppDownloadRequestParams params = data.readInt() != 0
        ? (AppDownloadRequestParams)AppDownloadRequestParams.CREATOR.createFromParcel(data) : null;
      // The second binder is read as a listener, so the caller must write it after the callback
      // for the two to arrive in the right order.
      int result = appDownload(params, CallbackProxy.asInterface(data.readStrongBinder()), ListenerProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 14:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      AppDeleteRequestParams params = data.readInt() != 0
        ? (AppDeleteRequestParams)AppDeleteRequestParams.CREATOR.createFromParcel(data) : null;
      // Same two-binder order as code 13: callback first, then listener.
      int result = appDelete(params, CallbackProxy.asInterface(data.readStrongBinder()), ListenerProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 15:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      AppDataUpdateRequestParams params = data.readInt() != 0
        ? (AppDataUpdateRequestParams)AppDataUpdateRequestParams.CREATOR.createFromParcel(data) : null;
      // Same callback-then-listener order; the reply still holds only the int result.
      int result = appDataUpdate(params, CallbackProxy.asInterface(data.readStrongBinder()), ListenerProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    // Codes 16 to 29 go back to the single-callback shape.
    case 16:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      AppLockRequestParams params = data.readInt() != 0
        ? (AppLockRequestParams)AppLockRequestParams.CREATOR.createFromParcel(data) : null;
      int result = appLock(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 17:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      AppUnlockRequestParams params = data.readInt() != 0
        ? (AppUnlockRequestParams)AppUnlockRequestParams.CREATOR.createFromParcel(data) : null;
      int result = appUnlock(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 18:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetSMSAuthCodeRequestParams params = data.readInt() != 0
        ? (GetSMSAuthCodeRequestParams)GetSMSAuthCodeRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getSmsAuthCode(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 19:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      ECashTopUpRequestParams params = data.readInt() != 0
        ? (ECashTopUpRequestParams)ECashTopUpRequestParams.CREATOR.createFromParcel(data) : null;
      int result = eCashTopUp(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 20:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetTransRecordRequestParams params = data.readInt() != 0
        ? (GetTransRecordRequestParams)GetTransRecordRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getTransRecord(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 21:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetAccountInfoRequestParams params = data.readInt() != 0
        ? (GetAccountInfoRequestParams)GetAccountInfoRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getAccountInfo(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 22:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetAccountBalanceRequestParams params = data.readInt() != 0
        ? (GetAccountBalanceRequestParams)GetAccountBalanceRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getAccountBalance(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 23:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetCardInfoRequestParams params = data.readInt() != 0
        ? (GetCardInfoRequestParams)GetCardInfoRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getCardInfo(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 24:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      SetDefaultCardRequestParams params = data.readInt() != 0
        ? (SetDefaultCardRequestParams)SetDefaultCardRequestParams.CREATOR.createFromParcel(data) : null;
      int result = setDefaultCard(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 25:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetDefaultCardRequestParams params = data.readInt() != 0
        ? (GetDefaultCardRequestParams)GetDefaultCardRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getDefaultCard(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    // Codes 26 to 28 each take their own request type; the stub passes each call through
    // independently and does not track any order between them.
    case 26:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      OpenChannelRequestParams params = data.readInt() != 0
        ? (OpenChannelRequestParams)OpenChannelRequestParams.CREATOR.createFromParcel(data) : null;
      int result = openChannel(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 27:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      SendApduRequestParams params = data.readInt() != 0
        ? (SendApduRequestParams)SendApduRequestParams.CREATOR.createFromParcel(data) : null;
      int result = sendApdu(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 28:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      CloseChannelRequestParams params = data.readInt() != 0
        ? (CloseChannelRequestParams)CloseChannelRequestParams.CREATOR.createFromParcel(data) : null;
      int result = closeChannel(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 29:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      HideAppApplyRequestParams params = data.readInt() != 0
        ? (HideAppApplyRequestParams)HideAppApplyRequestParams.CREATOR.createFromParcel(data) : null;
      int result = hideAppApply(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    // executeCmd is the last case here that reads both a callback binder and a listener binder.
    case 30:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      ExecuteCmdRequestParams params = data.readInt() != 0
        ? (ExecuteCmdRequestParams)ExecuteCmdRequestParams.CREATOR.createFromParcel(data) : null;
      int result = executeCmd(params, CallbackProxy.asInterface(data.readStrongBinder()), ListenerProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    // Codes 31 to 33 keep the single-callback shape, ending the numbered range at 33.
    case 31:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      GetCardInfoBySpayRequestParams params = data.readInt() != 0
        ? (GetCardInfoBySpayRequestParams)GetCardInfoBySpayRequestParams.CREATOR.createFromParcel(data) : null;
      int result = getCardInfoBySpay(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 32:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      CheckSSamsungPayRequestParams params = data.readInt() != 0
        ? (CheckSSamsungPayRequestParams)CheckSSamsungPayRequestParams.CREATOR.createFromParcel(data) : null;
      int result = checkSSamsungPay(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 33:
    {
      data.enforceInterface("com.unionpay.tsmservice.ITsmService");
      SetSamsungDefWalletRequestParams params = data.readInt() != 0
        ? (SetSamsungDefWalletRequestParams)SetSamsungDefWalletRequestParams.CREATOR.createFromParcel(data) : null;
      int result = setSamsungDefWallet(params, CallbackProxy.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(result);
      break;
    }
    case 1598968902:
      // INTERFACE_TRANSACTION: report the interface descriptor
      reply.writeString("com.unionpay.tsmservice.ITsmService");
      break;
    // Any other code is passed to Binder.onTransact, which handles its built-in codes and returns
    // false for ones it does not know, so the transaction is reported as unhandled.
    default:
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    // Only the default branch can make this false.
    return handled;
  }
}
