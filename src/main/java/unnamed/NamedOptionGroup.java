/*
 * Immutable base holding a title, a list of option values and a selected flag, typed as an
 * ExoPlayer FilterableManifest of itself.
 */
package unnamed;

import com.google.android.exoplayer2.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

public abstract class NamedOptionGroup implements FilterableManifest<NamedOptionGroup> {
  public final String title;
  public final List<String> values;
  public final boolean selected;

  protected NamedOptionGroup(String title, List<String> values, boolean selected) {
    this.title = title;
    // Stores a read-only view, not a copy, so later changes to the caller's list still show
    // through.
    this.values = Collections.unmodifiableList(values);
    this.selected = selected;
  }
}
