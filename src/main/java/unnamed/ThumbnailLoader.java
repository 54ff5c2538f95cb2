package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Shows a picture or a video's first frame in a thumbnail, through Glide. */
public final class ThumbnailLoader {

    private ThumbnailLoader() {
    }

    public static void load(String path, ImageView imageView) {
        Glide.with(imageView).load(path == null ? null : new File(path)).centerCrop().into(imageView);
    }
}
