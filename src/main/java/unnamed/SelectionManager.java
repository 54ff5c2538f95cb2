package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** The apps picked in the app manager for uninstalling, in the order they were picked. */
public class SelectionManager {
    private static SelectionManager instance;
    private final Set<String> selected = new LinkedHashSet<>();
    private final Set<AppListListener> listeners = new LinkedHashSet<>();

    public static synchronized SelectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SelectionManager();
        }
        return instance;
    }

    public boolean isSelected(String packageName) {
        return selected.contains(packageName);
    }

    public void select(String packageName) {
        if (selected.add(packageName)) {
            for (AppListListener listener : new ArrayList<>(listeners)) listener.onPackageChangedState(packageName);
        }
    }

    public void unselect(String packageName) {
        if (selected.remove(packageName)) {
            for (AppListListener listener : new ArrayList<>(listeners)) listener.onPackageChangedState(packageName);
        }
    }

    public ArrayList<String> getSelectedPackages() {
        return new ArrayList<>(selected);
    }

    public void markUninstalled(String packageName) {
        selected.remove(packageName);
        for (AppListListener listener : new ArrayList<>(listeners)) listener.onPackageRemoved(packageName);
    }

    public void markSkipped(String packageName) {
        unselect(packageName);
    }

    public void addListener(AppListListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AppListListener listener) {
        listeners.remove(listener);
    }
}
