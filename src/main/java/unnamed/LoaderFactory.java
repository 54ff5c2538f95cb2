package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.file.organize.content.ContentIds;
import com.file.organize.uinew.ExoPlayVideoActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The type of a file by its extension: pictures and videos show a thumbnail, videos play, zips unpack. */
public class LoaderFactory {

    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    public Loader createLoader(String extension) {
        String type = TextUtil.normalize(extension);
        if (type.equals("ppt") || type.equals("pptx")) {
            return new PptImageLoader();
        }
        if (VIDEO_TYPES.contains(type)) {
            return new Loader() {
                @Override
                public void open(String path, View view) {
                    Context context = view.getContext();
                    Intent intent = new Intent(context, ExoPlayVideoActivity.class);
                    intent.putExtra(StringDecoder.decode(""), path);
                    context.startActivity(intent);
                }

                @Override
                public void displayImage(String path, ImageView imageView) {
                    ThumbnailLoader.load(path, imageView);
                }
            };
        }
        if (Arrays.asList(ContentIds.previewTypes).contains(type)) {
            return new Loader() {
                @Override
                public void displayImage(String path, ImageView imageView) {
                    ThumbnailLoader.load(path, imageView);
                }
            };
        }
        if (type.equals("zip")) {
            return new Loader() {
                @Override
                public void open(String path, View view) {
                    // unpacks into a folder of the archive's name beside it
                    String folder = path.substring(0, path.length() - ".zip".length());
                    ContentIds.getInstance().getFileOperations().unzipFile(path, folder, view.getContext(), ok -> {
                    });
                }
            };
        }
        return new Loader();
    }
}
