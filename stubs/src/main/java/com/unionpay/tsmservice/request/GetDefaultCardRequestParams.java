// Stands in for the UnionPay TSM SDK's GetDefaultCardRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetDefaultCardRequestParams extends RequestParams {
  public static final Creator<GetDefaultCardRequestParams> CREATOR = creator(GetDefaultCardRequestParams::new);
}
