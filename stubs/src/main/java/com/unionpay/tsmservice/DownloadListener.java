// Stands in for the UnionPay TSM SDK's DownloadListener: progress of an app download/delete/data update/command.
package com.unionpay.tsmservice;

public interface DownloadListener {
  void onProgress(int progress);
}
