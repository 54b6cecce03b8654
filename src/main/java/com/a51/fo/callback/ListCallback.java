package com.a51.fo.callback;

import java.util.List;

public abstract class ListCallback {
    /**
     * 列表加载完成回调
     *
     * @param entityList list
     */
    public abstract void onLoaded(List entityList);
}
