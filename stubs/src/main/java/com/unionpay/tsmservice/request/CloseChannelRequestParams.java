// Stands in for the UnionPay TSM SDK's CloseChannelRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class CloseChannelRequestParams extends RequestParams {
  public static final Creator<CloseChannelRequestParams> CREATOR = creator(CloseChannelRequestParams::new);
}
