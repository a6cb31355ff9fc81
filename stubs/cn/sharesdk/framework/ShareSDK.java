// Stand-in for ShareSDK's ShareSDK class, which no reachable registry serves: it registers no app
// with any share platform and only keeps the application context, so that the kit counts as set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    /** The context given to initSDK, or null while the kit is not set up. */
    public static Context getContext() {
        return context;
    }
}
