// Stands in for Umeng MobclickAgent (obfuscated com.d.a.b_2): analytics can't run here, so events, resume and pause do nothing.
package com.d.a;

import android.content.Context;

public class b_2 {
    public static void a(Context context, String event) {}
    public static void b(Context context) {}
    public static void a(Context context) {}
}
