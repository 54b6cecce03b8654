// Stands in for the UnionPay TSM SDK's GetSeIdRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetSeIdRequestParams extends RequestParams {
  public static final Creator<GetSeIdRequestParams> CREATOR = creator(GetSeIdRequestParams::new);
}
