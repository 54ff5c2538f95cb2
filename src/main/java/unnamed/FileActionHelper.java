package unnamed;

import android.content.Context;
import android.view.View;

import com.file.organize.content.ContentIds;
import com.file.organize.content.ZFileBean;

import java.io.File;

/** Opens a file of the browser by its type, and shows a file's details. */
public final class FileActionHelper {

    private static final FileActionHelper INSTANCE = new FileActionHelper();

    private final LoaderFactory loaderFactory = new FileTypeResolver();

    private FileActionHelper() {
    }

    public static FileActionHelper getInstance() {
        return INSTANCE;
    }

    public Loader getLoader(String path) {
        return loaderFactory.createLoader(ContentIds.getFileSuffix(new File(path)));
    }

    public void open(String path, View view) {
        getLoader(path).open(path, view);
    }

    public void showFileInfo(ZFileBean bean, Context context) {
        ContentIds.getInstance().getFileOperations().showFileInfo(bean, context);
    }
}
