package unnamed;

/** Drops what an ended screen leaves in the shared helpers: the scanning effect that holds its view. */
public final class Cleaner {

    private Cleaner() {
    }

    public static void clear() {
        ViewAnimHelper.release();
    }
}
