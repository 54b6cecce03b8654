/*
 * Accumulates Envelope field values and their presence bits, using the same bit layout as
 * Envelope. Values arrive through the setters, through mergeFrom of another Envelope, or through
 * mergeFromStream, which both a and b(d_2, g) delegate to. buildPartial copies everything into a
 * fresh Envelope, and build does the same and then checks isReady. copy, clone, b() and c() each
 * produce an independent builder by merging a freshly built partial Envelope into a new one.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.c_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class EnvelopeBuilder extends i {
    private int count;
    private c_2 extra = c_2.a;
    private int presenceBits;
    private c_2 token = c_2.a;
    private long sequence;
    private c_2 payload = c_2.a;

    EnvelopeBuilder() {}

    /**
     * Reads keys until input.a() returns 0 or until input.b(t) returns false for a key not listed.
     * Each listed key is its field number times eight plus a low type code: 8 and 32 carry fields
     * 1 and 4 with code 0, while 18, 26 and 42 carry fields 2, 3 and 5 with code 2. A repeated key
     * overwrites the earlier value, so the last one read wins.
     */
    private EnvelopeBuilder mergeFromStream(d_2 input) {
        while (true) {
            int t = input.a();
            switch (t) {
                case 0:
                    return this;
                case 8:
                    this.presenceBits |= 1;
                    this.sequence = input.b();
                    break;
                case 18:
                    this.presenceBits |= 2;
                    this.payload = input.d();
                    break;
                case 26:
                    this.presenceBits |= 4;
                    this.token = input.d();
                    break;
                case 32:
                    this.presenceBits |= 8;
                    this.count = input.c();
                    break;
                case 42:
                    this.presenceBits |= 16;
                    this.extra = input.d();
                    break;
                default:
                    // Keys not listed are handed to input.b; parsing continues while it returns
                    // true, and fields already read stay in the builder either way.
                    if (input.b(t)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    static EnvelopeBuilder create() {
        return new EnvelopeBuilder();
    }

    private EnvelopeBuilder copy() {
        // buildPartial always returns a new Envelope rather than the default instance, so
        // mergeFrom copies every field whose bit is set, and unset fields keep the new builder's
        // starting values.
        return new EnvelopeBuilder().mergeFrom(buildPartial());
    }

    public final Envelope build() {
        Envelope result = buildPartial();
        if (result.isReady()) {
            return result;
        }
        throw new m();
    }

    public final EnvelopeBuilder setCount(int value) {
        this.presenceBits |= 8;
        this.count = value;
        return this;
    }

    public final EnvelopeBuilder setSequence(long value) {
        this.presenceBits |= 1;
        this.sequence = value;
        return this;
    }

    public final EnvelopeBuilder mergeFrom(Envelope other) {
        // Skipping the default instance changes nothing, since it has no presence bits. For any
        // other envelope, only fields marked present overwrite this builder, and the rest keep
        // their current values.
        if (other != Envelope.getDefaultInstance()) {
            if (other.hasSequence()) {
                setSequence(other.getSequence());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            if (other.hasToken()) {
                setToken(other.getToken());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasExtra()) {
                setExtra(other.getExtra());
            }
        }
        return this;
    }

    public final EnvelopeBuilder setPayload(c_2 value) {
        // The null check runs before the bit is set, so a rejected call leaves the builder
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 2;
        this.payload = value;
        return this;
    }

    @Override
    public final b_2 a(d_2 input, g extensionRegistry) {
        return mergeFromStream(input);
    }

    public final EnvelopeBuilder setToken(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 4;
        this.token = value;
        return this;
    }

    @Override
    public final i b() {
        return copy();
    }

    @Override
    public final l b(d_2 input, g extensionRegistry) {
        return mergeFromStream(input);
    }

    public final EnvelopeBuilder setExtra(c_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 16;
        this.extra = value;
        return this;
    }

    @Override
    public final b_2 c() {
        return copy();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final Envelope buildPartial() {
        // Values are copied whether or not their bit is set; only the bits decide what counts as
        // present. Example: after only setCount(5), from is 8, to becomes 8, result.count is 5,
        // and result.sequence is 0 but reported absent. The builder keeps its state, so it can be
        // changed and built again.
        Envelope result = new Envelope('\0');
        int from = this.presenceBits;
        int to = 0;
        if ((from & 1) == 1) {
            to = 0 | 1;
        }
        result.sequence = this.sequence;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.payload = this.payload;
        if ((from & 4) == 4) {
            to |= 4;
        }
        result.token = this.token;
        if ((from & 8) == 8) {
            to |= 8;
        }
        result.count = this.count;
        if ((from & 16) == 16) {
            to |= 16;
        }
        result.extra = this.extra;
        result.presenceBits = to;
        return result;
    }
}
