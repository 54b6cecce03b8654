/*
 * Has one abstract hook, so every subclass must implement onFinish.
 */
package com.a51.fo.callback;

public abstract class FinishCallback {
    /**
     * 完成之后的自定义回调函数，在处理逻辑之后被调用，仅仅通知完成，不关心结果
     */
    public abstract void onFinish();
}
