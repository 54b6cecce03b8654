/*
 * Holds a single optional long, timestampMillis, as field 1 with presence bit 1. TimestampBuilder
 * fills it through buildPartial or build. a(output) writes the field only when the bit is set,
 * after ac has computed and cached the size, which is 0 when the bit is clear.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class Timestamp extends com.google.b.a.h {
    private static final Timestamp DEFAULT = new Timestamp((byte) 0);
    /**
     * Only bit 1 is used; getTimestampMillis returns the stored value even when hasTimestampMillis
     * is false.
     */
    int presenceBits;
    long timestampMillis;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until ac runs; the size stays fixed after the first call.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT.timestampMillis = 0L;
    }

    private Timestamp() {
        super((byte) 0);
    }

    // Used only for the shared default instance.
    private Timestamp(byte defaultMarker) {}

    // Used by the builder.
    Timestamp(char builderMarker) {
        this();
    }

    public static Timestamp getDefaultInstance() {
        return DEFAULT;
    }

    public static TimestampBuilder newBuilder(Timestamp timestamp) {
        return TimestampBuilder.create().mergeFrom(timestamp);
    }

    public static TimestampBuilder newBuilder() {
        return TimestampBuilder.create();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        ac();
        if ((this.presenceBits & 1) == 1) {
            output.a(1, this.timestampMillis);
        }
    }

    @Override
    public final int ac() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.presenceBits & 1) == 1) {
                size = 0 + com.google.b.a.e_2.b(1, this.timestampMillis);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final boolean hasTimestampMillis() {
        return (this.presenceBits & 1) == 1;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final boolean isReady() {
        boolean isInitialized = true;
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            // Only 1 is ever stored here, so every call returns true.
            if (b != 1) {
                isInitialized = false;
            }
        } else {
            this.memoizedIsInitialized = (byte) 1;
        }
        return isInitialized;
    }
}
