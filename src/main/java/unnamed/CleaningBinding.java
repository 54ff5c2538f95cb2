package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/** View binding of the optimize screen's scan (R.layout.optimize_cleaning). */
public final class CleaningBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @Nullable public final TextView sizeText;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ViewGroup adContainer;

  private CleaningBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    titleText = root.findViewById(R.id.title_text);
    sizeText = root.findViewById(R.id.size_text);
    progressBar = root.findViewById(R.id.progress_bar);
    recyclerView = root.findViewById(R.id.recycler_view);
    adContainer = root.findViewById(R.id.ad_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return new CleaningBinding(inflater.inflate(R.layout.optimize_cleaning, null, false));
  }
}
