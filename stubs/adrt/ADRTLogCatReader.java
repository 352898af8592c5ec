// Stand-in for AIDE's debug hook (not served here): does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
    public static void onContext(Context context, String packageName) {
    }
}
