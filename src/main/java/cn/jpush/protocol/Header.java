/*
 * Holds three optional fields, key, value and extra, each flagged by a bit of bitField0 (0x1, 0x2,
 * 0x4). Writing emits fields 1 to 3 in order and skips any whose bit is clear. It calls ac()
 * first, and ac() sums the same per-field sizes and memoizes the total. Record uses the shared
 * default instance, with all three at c_2.a and no bits set, when no header is present, and
 * HeaderBuilder.mergeFrom skips it.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import com.google.b.a.e_2;
import com.google.b.a.h;

import java.io.IOException;

public final class Header extends h {
    private final static Header DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Header((byte) 0);
        DEFAULT_INSTANCE.key = c_2.a;
        DEFAULT_INSTANCE.value = c_2.a;
        DEFAULT_INSTANCE.extra = c_2.a;
    }

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Header() {
        super((byte) 0);
    }

    // Only used for the default instance.
    private Header(byte ignored) {}

    Header(char ignored) {
        this();
    }

    int bitField0;

    c_2 key;
    c_2 value;
    c_2 extra;

    /**
     * Stays -1 until first checked; isInitialized then stores 1, so it always returns true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(e_2 output) throws IOException {
        ac();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, key);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, value);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.a(3, extra);
        }
    }

    /**
     * Holds ac()'s total once computed, with -1 meaning not yet. Changing fields afterward does
     * not refresh it.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final int ac() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += e_2.b(1, key);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += e_2.b(2, value);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += e_2.b(3, extra);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static HeaderBuilder newBuilder() {
        return HeaderBuilder.create();
    }

    public static HeaderBuilder newBuilder(Header prototype) {
        return HeaderBuilder.create().mergeFrom(prototype);
    }

    public final boolean hasKey() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final c_2 getKey() {
        return key;
    }

    public final boolean hasValue() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final c_2 getValue() {
        return value;
    }

    public final boolean hasExtra() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public final c_2 getExtra() {
        return extra;
    }
}
