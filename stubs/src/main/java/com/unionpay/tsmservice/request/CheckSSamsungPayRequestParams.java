// Stands in for the UnionPay TSM SDK's CheckSSamsungPayRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class CheckSSamsungPayRequestParams extends RequestParams {
  public static final Creator<CheckSSamsungPayRequestParams> CREATOR = creator(CheckSSamsungPayRequestParams::new);
}
