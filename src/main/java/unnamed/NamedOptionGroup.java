package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedOptionGroup implements Copyable<NamedOptionGroup> {
  public final String title;
  public final List<String> values;
  public final boolean selected;

  protected NamedOptionGroup(String title, List<String> values, boolean selected) {
    this.title = title;
    this.values = Collections.unmodifiableList(values);
    this.selected = selected;
  }
}
