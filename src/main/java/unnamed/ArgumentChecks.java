package unnamed;

/** Guava's argument check (Preconditions.checkArgument) under the name ByteConversions uses. */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkArgument(boolean expression, String messageTemplate, long value) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageTemplate, value));
        }
    }
}
