/*
 * Holds one message with three optional fields: a long sequence as field 1 and two c_2 values,
 * name as field 2 and data as field 3. Their presence is tracked by bits 1, 2 and 4 of
 * presenceBits. HeaderBuilder2 creates instances through buildPartial and build, and newBuilder
 * can seed one from an existing header. a(output) writes only the present fields in field order
 * after ac has computed and cached their total size. The shared default from getDefaultInstance
 * has no bits set.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import java.io.IOException;

public final class Header2 extends com.google.b.a.h {
    private static final Header2 DEFAULT = new Header2((byte) 0);
    /**
     * Getters return the stored value whatever the bit says; hasSequence, hasName and hasData read
     * the bits.
     */
    int presenceBits;
    long sequence;
    c_2 name;
    c_2 data;
    private byte memoizedIsInitialized = -1;
    /**
     * Starts at -1; ac replaces it on its first call, so the cached size reflects the fields as
     * they were at that moment.
     */
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT.sequence = 0L;
        DEFAULT.name = c_2.a;
        DEFAULT.data = c_2.a;
    }

    private Header2() {
        super((byte) 0);
    }

    // Used only for the shared default instance.
    private Header2(byte defaultMarker) {}

    // Used by the builder.
    Header2(char builderMarker) {
        this();
    }

    public static Header2 getDefaultInstance() {
        return DEFAULT;
    }

    public static HeaderBuilder2 newBuilder(Header2 header) {
        return HeaderBuilder2.create().mergeFrom(header);
    }

    public static HeaderBuilder2 newBuilder() {
        return HeaderBuilder2.create();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Computes and caches the size before any field is passed to output.
        ac();
        if ((this.presenceBits & 1) == 1) {
            output.a(1, this.sequence);
        }
        if ((this.presenceBits & 2) == 2) {
            output.a(2, this.name);
        }
        if ((this.presenceBits & 4) == 4) {
            output.a(3, this.data);
        }
    }

    @Override
    public final int ac() {
        // Example: with presenceBits 6 (name and data set, sequence not), the total is the e_2.b
        // size of field 2 plus that of field 3.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.presenceBits & 1) == 1) {
                size = 0 + com.google.b.a.e_2.b(1, this.sequence);
            }
            if ((this.presenceBits & 2) == 2) {
                size += com.google.b.a.e_2.b(2, this.name);
            }
            if ((this.presenceBits & 4) == 4) {
                size += com.google.b.a.e_2.b(3, this.data);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final boolean hasSequence() {
        return (this.presenceBits & 1) == 1;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final boolean hasName() {
        return (this.presenceBits & 2) == 2;
    }

    public final c_2 getName() {
        return this.name;
    }

    public final boolean hasData() {
        return (this.presenceBits & 4) == 4;
    }

    public final c_2 getData() {
        return this.data;
    }

    public final boolean isReady() {
        boolean isInitialized = true;
        byte b = this.memoizedIsInitialized;
        // Only 1 is ever stored here, so the result is always true.
        if (b != -1) {
            if (b != 1) {
                isInitialized = false;
            }
        } else {
            this.memoizedIsInitialized = (byte) 1;
        }
        return isInitialized;
    }
}
