// Stands in for the UnionPay TSM SDK's SetDefaultCardRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class SetDefaultCardRequestParams extends RequestParams {
  public static final Creator<SetDefaultCardRequestParams> CREATOR = creator(SetDefaultCardRequestParams::new);
}
