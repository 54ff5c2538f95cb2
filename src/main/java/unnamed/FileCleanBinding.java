package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jaldevex.sweep.master.app.file.R;

/** View binding of the file-clean hub (R.layout.file_clean). */
public final class FileCleanBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final View topBar;
  @NonNull public final Toolbar toolbar;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final TextView firstEntry;
  @NonNull public final TextView secondEntry;
  @NonNull public final TextView thirdEntry;
  @NonNull public final TextView fourthEntry;
  @NonNull public final TextView fifthEntry;
  @NonNull public final TextView sixthEntry;
  @NonNull public final View cleanButton;
  @NonNull public final FrameLayout scanOverlay;

  private FileCleanBinding(@NonNull View root) {
    rootView = (FrameLayout) root;
    topBar = root.findViewById(R.id.top_bar);
    toolbar = root.findViewById(R.id.toolbar);
    adContainer = root.findViewById(R.id.ad_container);
    firstEntry = root.findViewById(R.id.av);
    secondEntry = root.findViewById(R.id.aw);
    thirdEntry = root.findViewById(R.id.b9);
    fourthEntry = root.findViewById(R.id.b_);
    fifthEntry = root.findViewById(R.id.action_image);
    sixthEntry = root.findViewById(R.id.bp);
    cleanButton = root.findViewById(R.id.clean_button);
    scanOverlay = root.findViewById(R.id.a49);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return new FileCleanBinding(inflater.inflate(R.layout.file_clean, null, false));
  }
}
