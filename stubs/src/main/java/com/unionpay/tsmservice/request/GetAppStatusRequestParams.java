// Stands in for the UnionPay TSM SDK's GetAppStatusRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetAppStatusRequestParams extends RequestParams {
  public static final Creator<GetAppStatusRequestParams> CREATOR = creator(GetAppStatusRequestParams::new);
}
