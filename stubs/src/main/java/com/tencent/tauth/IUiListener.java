// Stand-in for QQ Connect SDK's IUiListener (QQ sign-in can't run here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
