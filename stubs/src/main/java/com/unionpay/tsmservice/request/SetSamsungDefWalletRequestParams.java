// Stands in for the UnionPay TSM SDK's SetSamsungDefWalletRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class SetSamsungDefWalletRequestParams extends RequestParams {
  public static final Creator<SetSamsungDefWalletRequestParams> CREATOR = creator(SetSamsungDefWalletRequestParams::new);
}
