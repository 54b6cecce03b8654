// Stands in for the UnionPay TSM SDK's GetAppDetailRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetAppDetailRequestParams extends RequestParams {
  public static final Creator<GetAppDetailRequestParams> CREATOR = creator(GetAppDetailRequestParams::new);
}
