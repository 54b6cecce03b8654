/*
 * Holds one message with five optional fields: a long sequence, three c_2 values (payload, token,
 * extra) and an int count. Each field has a bit in presenceBits that says whether it was set.
 * Instances come from EnvelopeBuilder.buildPartial or build, which copy the builder's values and
 * bits in, and newBuilder starts a builder that can be seeded from an existing envelope. a(output)
 * writes only the fields whose bit is set, in field-number order 1 to 5, and ac computes the
 * matching size once and caches it. getDefaultInstance returns one shared instance with no bits
 * set.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import java.io.IOException;

public final class Envelope extends com.google.b.a.h {
    private static final Envelope DEFAULT = new Envelope((byte) 0);
    /**
     * Bit 1 marks sequence, 2 payload, 4 token, 8 count and 16 extra. A getter still returns the
     * stored value when its bit is clear, so callers check the matching has method first.
     */
    int presenceBits;
    long sequence;
    c_2 payload;
    c_2 token;
    int count;
    c_2 extra;
    /**
     * -1 means not yet checked; isReady stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; ac replaces it with the total on its first call, and later calls
     * return that cached number.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The shared default keeps presenceBits at 0, so a(output) never writes these values; they
        // only give the getters something to return.
        DEFAULT.sequence = 0L;
        DEFAULT.payload = c_2.a;
        DEFAULT.token = c_2.a;
        DEFAULT.count = 0;
        DEFAULT.extra = c_2.a;
    }

    private Envelope() {
        super((byte) 0);
    }

    // Used only for the shared default instance.
    private Envelope(byte defaultMarker) {}

    // Used by the builder.
    Envelope(char builderMarker) {
        this();
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT;
    }

    public static EnvelopeBuilder newBuilder(Envelope envelope) {
        return EnvelopeBuilder.create().mergeFrom(envelope);
    }

    public static EnvelopeBuilder newBuilder() {
        return EnvelopeBuilder.create();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        // Fills the size cache before any field is passed to output.
        ac();
        if ((this.presenceBits & 1) == 1) {
            output.a(1, this.sequence);
        }
        if ((this.presenceBits & 2) == 2) {
            output.a(2, this.payload);
        }
        if ((this.presenceBits & 4) == 4) {
            output.a(3, this.token);
        }
        if ((this.presenceBits & 8) == 8) {
            output.a(4, this.count);
        }
        if ((this.presenceBits & 16) == 16) {
            output.a(5, this.extra);
        }
    }

    @Override
    public final int ac() {
        // Example: with only bits 1 and 8 set (presenceBits 9), the total is what e_2.b reports
        // for field 1 plus what e_2.c reports for field 4, and fields 2, 3 and 5 add nothing.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.presenceBits & 1) == 1) {
                size = 0 + com.google.b.a.e_2.b(1, this.sequence);
            }
            if ((this.presenceBits & 2) == 2) {
                size += com.google.b.a.e_2.b(2, this.payload);
            }
            if ((this.presenceBits & 4) == 4) {
                size += com.google.b.a.e_2.b(3, this.token);
            }
            if ((this.presenceBits & 8) == 8) {
                size += com.google.b.a.e_2.c(4, this.count);
            }
            if ((this.presenceBits & 16) == 16) {
                size += com.google.b.a.e_2.b(5, this.extra);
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

    public final boolean hasPayload() {
        return (this.presenceBits & 2) == 2;
    }

    public final c_2 getPayload() {
        return this.payload;
    }

    public final boolean hasToken() {
        return (this.presenceBits & 4) == 4;
    }

    public final c_2 getToken() {
        return this.token;
    }

    public final boolean hasCount() {
        return (this.presenceBits & 8) == 8;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasExtra() {
        return (this.presenceBits & 16) == 16;
    }

    public final c_2 getExtra() {
        return this.extra;
    }

    public final boolean isReady() {
        boolean isInitialized = true;
        byte b = this.memoizedIsInitialized;
        // Only 1 is ever stored in memoizedIsInitialized, so every call returns true.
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
