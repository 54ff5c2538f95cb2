package unnamed;

public final class ByteConversions {

    public static byte toByte(long value) {
        ArgumentChecks.checkArgument(value >> 8 == 0, "out of range: %s", value);
        return (byte) value;
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }
}
