// Stands in for the UnionPay TSM SDK's GetCardInfoBySpayRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetCardInfoBySpayRequestParams extends RequestParams {
  public static final Creator<GetCardInfoBySpayRequestParams> CREATOR = creator(GetCardInfoBySpayRequestParams::new);
}
