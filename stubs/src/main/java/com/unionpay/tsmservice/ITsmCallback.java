// Stands in for the UnionPay TSM SDK's AIDL callback ITsmCallback (the service's answer to one request).
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmCallback extends IInterface {
  void onResult(Bundle result) throws RemoteException;

  void onError(String errorCode, String errorDesc) throws RemoteException;
}
