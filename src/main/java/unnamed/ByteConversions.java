/*
 * Narrows a long to a byte, rejecting values outside 0..255, and widens a signed byte to its
 * unsigned value 0..255.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ByteConversions {

    public static byte toByte(long value) {
        Preconditions.checkArgument(value >> 8 == 0, "out of range: %s", value);
        return (byte) value;
    }

    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }
}
