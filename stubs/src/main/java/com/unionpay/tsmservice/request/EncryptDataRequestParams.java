// Stands in for the UnionPay TSM SDK's EncryptDataRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class EncryptDataRequestParams extends RequestParams {
  public static final Creator<EncryptDataRequestParams> CREATOR = creator(EncryptDataRequestParams::new);
}
