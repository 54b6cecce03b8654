// Stands in for the UnionPay TSM SDK's AppUnlockRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class AppUnlockRequestParams extends RequestParams {
  public static final Creator<AppUnlockRequestParams> CREATOR = creator(AppUnlockRequestParams::new);
}
