// Stands in for the UnionPay TSM SDK's SendApduRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class SendApduRequestParams extends RequestParams {
  public static final Creator<SendApduRequestParams> CREATOR = creator(SendApduRequestParams::new);
}
