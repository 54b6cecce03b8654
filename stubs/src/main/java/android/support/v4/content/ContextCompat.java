// Stand-in for support-v4 ContextCompat (not in the served r7 jar): only getColor.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
