package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the reminder switches' screen (layout activity_notification_remind).
 */
public final class ActivityNotificationRemindBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final SwitchCompat switchThird;
    public final SwitchCompat switchFourth;
    public final SwitchCompat switchFifth;
    public final SwitchCompat switchSixth;

    private ActivityNotificationRemindBinding(LinearLayout rootView, Toolbar toolbar, SwitchCompat switchFirst,
                                              SwitchCompat switchSecond, SwitchCompat switchThird,
                                              SwitchCompat switchFourth, SwitchCompat switchFifth,
                                              SwitchCompat switchSixth) {
        this.rootView = rootView;
        this.contentLayout = rootView;
        this.toolbar = toolbar;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.switchFifth = switchFifth;
        this.switchSixth = switchSixth;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_notification_remind, null, false));
    }

    @NonNull
    public static ActivityNotificationRemindBinding bind(@NonNull View rootView) {
        return new ActivityNotificationRemindBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.switch_first), rootView.findViewById(R.id.switch_second),
                rootView.findViewById(R.id.switch_third), rootView.findViewById(R.id.switch_fourth),
                rootView.findViewById(R.id.switch_fifth), rootView.findViewById(R.id.switch_sixth));
    }
}
