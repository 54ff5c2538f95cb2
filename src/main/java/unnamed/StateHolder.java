/*
 * Abstract base holding a mutable index and an enabled flag, which start as zero and false, with
 * plain accessors for both.
 */
package unnamed;

public abstract class StateHolder {

    private int index;

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setIndex(int index) {

        this.index = index;

    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;

    }

    public int getIndex() {

        return index;

    }
}
