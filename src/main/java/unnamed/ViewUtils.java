package unnamed;

import android.widget.TextView;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
