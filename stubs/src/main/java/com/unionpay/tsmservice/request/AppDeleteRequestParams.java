// Stands in for the UnionPay TSM SDK's AppDeleteRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class AppDeleteRequestParams extends RequestParams {
  public static final Creator<AppDeleteRequestParams> CREATOR = creator(AppDeleteRequestParams::new);
}
