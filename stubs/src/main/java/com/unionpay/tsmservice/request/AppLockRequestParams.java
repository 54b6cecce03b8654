// Stands in for the UnionPay TSM SDK's AppLockRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class AppLockRequestParams extends RequestParams {
  public static final Creator<AppLockRequestParams> CREATOR = creator(AppLockRequestParams::new);
}
