// Stands in for the UnionPay TSM SDK's ECashTopUpRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class ECashTopUpRequestParams extends RequestParams {
  public static final Creator<ECashTopUpRequestParams> CREATOR = creator(ECashTopUpRequestParams::new);
}
