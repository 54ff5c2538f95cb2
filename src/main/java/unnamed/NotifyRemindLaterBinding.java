package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the second reminder pop-up (layout notify_remind_later): a message and two buttons side by side,
 * each in its own layout with a frame for the ripple over it.
 */
public final class NotifyRemindLaterBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final View proceedButton;
    public final TextView messageText;
    public final RelativeLayout primaryLayout;
    public final RelativeLayout secondaryLayout;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final FrameLayout rippleContainer;
    public final FrameLayout alternateRippleContainer;

    private NotifyRemindLaterBinding(FrameLayout rootView) {
        this.rootView = rootView;
        proceedButton = rootView.findViewById(R.id.remind_layout);
        messageText = rootView.findViewById(R.id.remind_content);
        primaryLayout = rootView.findViewById(R.id.remind_primary_layout);
        secondaryLayout = rootView.findViewById(R.id.remind_secondary_layout);
        primaryButton = rootView.findViewById(R.id.remind_primary);
        secondaryButton = rootView.findViewById(R.id.remind_secondary);
        rippleContainer = rootView.findViewById(R.id.remind_primary_ripple);
        alternateRippleContainer = rootView.findViewById(R.id.remind_secondary_ripple);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyRemindLaterBinding inflate(@NonNull LayoutInflater inflater) {
        return new NotifyRemindLaterBinding((FrameLayout) inflater.inflate(R.layout.notify_remind_later, null, false));
    }
}
