// Stands in for the UnionPay TSM SDK's AIDL callback ITsmProgressCallback (progress of download/delete/update/command).
package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmProgressCallback extends IInterface {
  void onProgress(int progress) throws RemoteException;
}
