// Stands in for the UnionPay TSM SDK's OpenChannelRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class OpenChannelRequestParams extends RequestParams {
  public static final Creator<OpenChannelRequestParams> CREATOR = creator(OpenChannelRequestParams::new);
}
