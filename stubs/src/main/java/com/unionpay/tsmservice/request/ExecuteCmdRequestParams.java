// Stands in for the UnionPay TSM SDK's ExecuteCmdRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class ExecuteCmdRequestParams extends RequestParams {
  public static final Creator<ExecuteCmdRequestParams> CREATOR = creator(ExecuteCmdRequestParams::new);
}
