// Stands in for the UnionPay TSM SDK's GetAssociatedAppRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class GetAssociatedAppRequestParams extends RequestParams {
  public static final Creator<GetAssociatedAppRequestParams> CREATOR = creator(GetAssociatedAppRequestParams::new);
}
