package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the reminder pop-up (layout notify_remind): picture, title, text, the main button and the
 * "remind later" one, each with a frame for the ripple over it.
 */
public final class NotifyRemindBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final View layoutRemind;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnPrimary;
    public final TextView btnSecondary;
    public final FrameLayout primaryRipple;
    public final FrameLayout secondaryRipple;

    private NotifyRemindBinding(FrameLayout rootView) {
        this.rootView = rootView;
        layoutRemind = rootView.findViewById(R.id.remind_layout);
        ivIcon = rootView.findViewById(R.id.remind_picture);
        tvTitle = rootView.findViewById(R.id.remind_title);
        tvContent = rootView.findViewById(R.id.remind_content);
        btnPrimary = rootView.findViewById(R.id.remind_primary);
        btnSecondary = rootView.findViewById(R.id.remind_secondary);
        primaryRipple = rootView.findViewById(R.id.remind_primary_ripple);
        secondaryRipple = rootView.findViewById(R.id.remind_secondary_ripple);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return new NotifyRemindBinding((FrameLayout) inflater.inflate(R.layout.notify_remind, null, false));
    }
}
