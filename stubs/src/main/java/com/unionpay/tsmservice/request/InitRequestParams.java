// Stands in for the UnionPay TSM SDK's InitRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class InitRequestParams extends RequestParams {
  public static final Creator<InitRequestParams> CREATOR = creator(InitRequestParams::new);
}
