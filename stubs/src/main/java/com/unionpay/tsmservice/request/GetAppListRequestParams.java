// Stands in for the UnionPay TSM SDK's GetAppListRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetAppListRequestParams extends RequestParams {
  public static final Creator<GetAppListRequestParams> CREATOR = creator(GetAppListRequestParams::new);
}
