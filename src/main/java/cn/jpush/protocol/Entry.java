/*
 * Holds four optional fields, name, value, count and data, each flagged by its own bit of
 * bitField0 (0x1, 0x2, 0x4 and 0x8 in that order). Writing and sizing walk field numbers 1 to 4 in
 * order and touch only fields whose bit is set. count is sized through e_2.c, while the other
 * three share e_2.b. The shared default instance has every field at its empty default, and
 * EntryBuilder fills new instances through the package-private char constructor.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import com.google.b.a.e_2;
import com.google.b.a.h;

import java.io.IOException;

public final class Entry extends h {
    private final static Entry DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Entry((byte) 0);
        DEFAULT_INSTANCE.name = c_2.a;
        DEFAULT_INSTANCE.value = c_2.a;
        DEFAULT_INSTANCE.count = 0;
        DEFAULT_INSTANCE.data = c_2.a;
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Entry() {
        super((byte) 0);
    }

    // Only used for the default instance.
    private Entry(byte ignored) {}

    Entry(char ignored) {
        this();
    }

    int bitField0;

    c_2 name;
    c_2 value;
    int count;
    c_2 data;

    /**
     * Stays -1 until first checked; isInitialized then caches 1 and always reports true.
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
        // Computes and caches the total size before any field is written.
        ac();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, name);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, value);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.a(3, count);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            output.a(4, data);
        }
    }

    /**
     * Memoized total from ac(), with -1 meaning not yet computed. Example: with only name and
     * count set, the cache holds the sum of those two field sizes. It keeps that value even if
     * other bits are set afterward.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final int ac() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += e_2.b(1, name);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += e_2.b(2, value);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += e_2.c(3, count);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            size += e_2.b(4, data);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static EntryBuilder newBuilder() {
        return EntryBuilder.create();
    }

    public static EntryBuilder newBuilder(Entry prototype) {
        return EntryBuilder.create().mergeFrom(prototype);
    }

    public final boolean hasName() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final c_2 getName() {
        return name;
    }

    public final boolean hasValue() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final c_2 getValue() {
        return value;
    }

    public final boolean hasCount() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasData() {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    public final c_2 getData() {
        return data;
    }
}
