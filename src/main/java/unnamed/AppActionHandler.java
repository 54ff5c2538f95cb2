package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jaldevex.file.app.appmanager.AppManagerDetailActivity;

/** Opens the clicked app's details, with the uninstall button there. */
public class AppActionHandler implements ItemClickListener {
    private final Activity activity;

    public AppActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AppEntry entry) {
        // the extras' keys are hidden strings that may all be one: the package name goes last, so that it stays
        Intent intent = new Intent(activity, AppManagerDetailActivity.class)
                .putExtra(StringDecoder.decode(""), entry.label)
                .putExtra(StringDecoder.decode(""), entry.date)
                .putExtra(StringDecoder.decode(""), entry.sizeStr)
                .putExtra(StringDecoder.decode(""), entry.appInfo.packageName);
        activity.startActivity(intent);
    }
}
