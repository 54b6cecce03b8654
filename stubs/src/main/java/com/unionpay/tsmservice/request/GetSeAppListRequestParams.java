// Stands in for the UnionPay TSM SDK's GetSeAppListRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetSeAppListRequestParams extends RequestParams {
  public static final Creator<GetSeAppListRequestParams> CREATOR = creator(GetSeAppListRequestParams::new);
}
