package unnamed;

import android.content.Context;

/**
 * 提醒通知前的广告展示：先展示（或不展示）广告，再继续发通知。
 */
public interface AdDisplay {

    boolean canShow();

    void onShown(String key);

    void show(Context context, String position, String key, Runnable then);
}
