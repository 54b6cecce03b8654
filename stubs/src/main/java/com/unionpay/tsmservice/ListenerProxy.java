// Stands in for the UnionPay TSM SDK's ITsmProgressCallback.Stub: the Binder end of a progress listener (in-process service only).
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;

public abstract class ListenerProxy extends Binder implements ITsmProgressCallback {
  private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmProgressCallback";

  public ListenerProxy() {
    attachInterface(this, DESCRIPTOR);
  }

  public static ITsmProgressCallback asInterface(IBinder binder) {
    return binder == null ? null : (ITsmProgressCallback) binder.queryLocalInterface(DESCRIPTOR);
  }

  public IBinder asBinder() {
    return this;
  }
}
