package unnamed;

import android.content.Context;
import android.content.Intent;

/** The remote config that the host installs in {@link ConfigHolder} for {@link ConfigResolver}. */
public interface ConfigProvider {

    void forwardIntent(Context context, Intent intent);

    void notifyIntent(Context context, Intent intent);

    boolean isAllowed(String key);

    boolean queryFlag(String key, boolean fallback);

    String queryService(String key);
}
