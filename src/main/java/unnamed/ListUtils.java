package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /** A copy of {@code list} that the caller may change. */
    public static List<String> toList(List<String> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
