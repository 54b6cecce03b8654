// Stands in for the UnionPay TSM SDK's AppDownloadRequestParams (its fields travel in RequestParams' bundle).
package com.unionpay.tsmservice.request;

public class AppDownloadRequestParams extends RequestParams {
  public static final Creator<AppDownloadRequestParams> CREATOR = creator(AppDownloadRequestParams::new);
}
