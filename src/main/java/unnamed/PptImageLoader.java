/*
 * Opening hands the uri and container to the shared default loader's openWithApps, while
 * displayImage ignores the uri and sets the icon that getPptImageResource picks from the
 * configured getPptRes value and a bundled default drawable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.file.organize.R;
import com.file.organize.content.ContentIds;

public class PptImageLoader extends Loader {

    @Override
    public void open(String uri, View container) {
        ContentIds.getInstance().getDefaultLoader().openWithApps(uri, container);
    }

    @Override
    public void displayImage(String uri, ImageView imageView) {
        final int resId = ContentIds.getInstance().getResources().getPptRes();
        final int defaultId = R.drawable.q;
        final int iconRes = getPptImageResource(resId, defaultId);
        imageView.setImageResource(iconRes);
    }
}
