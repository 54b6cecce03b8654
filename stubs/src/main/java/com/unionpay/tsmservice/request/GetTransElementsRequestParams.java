// Stands in for the UnionPay TSM SDK's GetTransElementsRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetTransElementsRequestParams extends RequestParams {
  public static final Creator<GetTransElementsRequestParams> CREATOR = creator(GetTransElementsRequestParams::new);
}
