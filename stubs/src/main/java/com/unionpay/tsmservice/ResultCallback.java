// Stands in for the UnionPay TSM SDK's ResultCallback: receives a request's answer ("errorCode", and "result" or "errorDesc").
package com.unionpay.tsmservice;

import android.os.Bundle;

public interface ResultCallback {
  void onResult(Bundle result);
}
