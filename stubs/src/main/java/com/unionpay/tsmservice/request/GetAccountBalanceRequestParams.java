// Stands in for the UnionPay TSM SDK's GetAccountBalanceRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetAccountBalanceRequestParams extends RequestParams {
  public static final Creator<GetAccountBalanceRequestParams> CREATOR = creator(GetAccountBalanceRequestParams::new);
}
