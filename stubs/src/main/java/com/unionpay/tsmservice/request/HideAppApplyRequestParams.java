// Stands in for the UnionPay TSM SDK's HideAppApplyRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class HideAppApplyRequestParams extends RequestParams {
  public static final Creator<HideAppApplyRequestParams> CREATOR = creator(HideAppApplyRequestParams::new);
}
