// Stands in for the UnionPay TSM SDK's AppDataUpdateRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class AppDataUpdateRequestParams extends RequestParams {
  public static final Creator<AppDataUpdateRequestParams> CREATOR = creator(AppDataUpdateRequestParams::new);
}
