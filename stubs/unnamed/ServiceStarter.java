package unnamed;

import android.content.Context;

/**
 * Stand-in for the keep-alive library's starter (the library of com.tiger.cmp.DBaseService; its package was lost):
 * the library would start its own keep-alive processes. None is started here.
 */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void start(Context context) {
    }
}
