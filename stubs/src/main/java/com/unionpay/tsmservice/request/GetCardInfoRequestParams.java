// Stands in for the UnionPay TSM SDK's GetCardInfoRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetCardInfoRequestParams extends RequestParams {
  public static final Creator<GetCardInfoRequestParams> CREATOR = creator(GetCardInfoRequestParams::new);
}
