// Stands in for the UnionPay TSM SDK's GetAccountInfoRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetAccountInfoRequestParams extends RequestParams {
  public static final Creator<GetAccountInfoRequestParams> CREATOR = creator(GetAccountInfoRequestParams::new);
}
