package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.jaldevex.sweep.master.app.file.R;

/** How the file browser shows and opens one type of file: its icon, and what a tap on it does. */
public class Loader {

    /** Opens the file; with the apps of the system unless the type does otherwise. */
    public void open(String path, View view) {
        openWithApps(path, view);
    }

    /** Shows the file's icon. */
    public void displayImage(String path, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_file);
    }

    /** Opens the file with the apps of the system. */
    public void openWithApps(String path, View view) {
        FileOperations.openFile(view.getContext(), path);
    }

    /** A picture that the app chose (-1 for none), or the type's own. */
    protected int getPptImageResource(int res, int defaultRes) {
        return res == -1 ? defaultRes : res;
    }
}
