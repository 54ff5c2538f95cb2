package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Shows a picture or a video's first frame in a thumbnail, through Glide. */
public final class ThumbnailLoader extends FileImageLoader {

    private static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    private ThumbnailLoader() {
    }

    public static void load(String path, ImageView imageView) {
        INSTANCE.displayImage(imageView, path == null ? null : new File(path));
    }

    @Override
    public void loadImageFile(ImageView image, File file) {
        Glide.with(image).load(file).centerCrop().into(image);
    }
}
