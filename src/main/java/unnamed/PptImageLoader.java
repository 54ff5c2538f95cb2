package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.file.organize.R;
import com.file.organize.content.ContentIds;

public class PptImageLoader extends ImageLoader {

    @Override
    public void loadPreview(String uri, View container) {
        ContentIds.getComponents().getImageLoader().display(uri, container);
    }

    @Override
    public void displayImage(String uri, ImageView imageView) {
        final int resId = ContentIds.getInstance().getResources().getPptRes();
        final int defaultId = R.drawable.q;
        final int iconRes = getPptImageResource(resId, defaultId);
        imageView.setImageResource(iconRes);
    }
}
