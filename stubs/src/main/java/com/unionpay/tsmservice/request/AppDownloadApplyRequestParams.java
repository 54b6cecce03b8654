// Stands in for the UnionPay TSM SDK's AppDownloadApplyRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class AppDownloadApplyRequestParams extends RequestParams {
  public static final Creator<AppDownloadApplyRequestParams> CREATOR = creator(AppDownloadApplyRequestParams::new);
}
