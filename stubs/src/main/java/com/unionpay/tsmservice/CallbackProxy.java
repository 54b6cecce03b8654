// Stands in for the UnionPay TSM SDK's ITsmCallback.Stub: the Binder end of a result callback (in-process service only).
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;

public abstract class CallbackProxy extends Binder implements ITsmCallback {
  private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmCallback";

  public CallbackProxy() {
    attachInterface(this, DESCRIPTOR);
  }

  public static ITsmCallback asInterface(IBinder binder) {
    return binder == null ? null : (ITsmCallback) binder.queryLocalInterface(DESCRIPTOR);
  }

  public IBinder asBinder() {
    return this;
  }
}
