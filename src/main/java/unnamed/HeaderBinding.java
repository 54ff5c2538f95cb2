package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/**
 * View binding of the home dashboard's header (layout home_header): the six tool shortcuts.
 */
public final class HeaderBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView firstTool;
    public final TextView secondTool;
    public final TextView thirdTool;
    public final TextView fourthTool;
    public final TextView fifthTool;
    public final TextView sixthTool;

    private HeaderBinding(LinearLayout rootView, TextView firstTool, TextView secondTool, TextView thirdTool,
                          TextView fourthTool, TextView fifthTool, TextView sixthTool) {
        this.rootView = rootView;
        this.firstTool = firstTool;
        this.secondTool = secondTool;
        this.thirdTool = thirdTool;
        this.fourthTool = fourthTool;
        this.fifthTool = fifthTool;
        this.sixthTool = sixthTool;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        return new HeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.au), rootView.findViewById(R.id.b4),
                rootView.findViewById(R.id.b7), rootView.findViewById(R.id.bb), rootView.findViewById(R.id.bd),
                rootView.findViewById(R.id.bl));
    }
}
