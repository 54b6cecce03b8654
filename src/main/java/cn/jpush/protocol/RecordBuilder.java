/*
 * Assembles Record values from setters, from another Record, or from tagged input, using presence
 * bits 0x1 for timestamp, 0x2 for header and 0x4 for sequence. header starts as Header's default
 * instance. When a second header arrives, from another Record or from the stream, it is merged
 * rather than replaced. buildPartial copies all three fields and the set bits into a new Record,
 * and build adds the isInitialized check. copy, clone, b() and c() each return a fresh builder
 * merged from a partial build.
 */
package cn.jpush.protocol;

import com.google.b.a.b_2;
import com.google.b.a.d_2;
import com.google.b.a.g;
import com.google.b.a.i;
import com.google.b.a.l;
import com.google.b.a.m;

public final class RecordBuilder extends i {
    private int bitField0;

    RecordBuilder() {}

    static RecordBuilder create() {
        return new RecordBuilder();
    }

    private RecordBuilder copy() {
        return new RecordBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final RecordBuilder mergeFrom(Record other) {
        if (other == Record.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasHeader()) {
            Header value = other.getHeader();
            // Merges field by field only when this builder already holds a header of its own. With
            // no header, or with the default one, other's header is taken as is. Example: a local
            // header with key K merged with one carrying value V gives a header with both K and V.
            if (((bitField0 & 0x00000002) == 0x00000002) &&
                (this.header != Header.getDefaultInstance())) {
                this.header = Header.newBuilder(this.header).mergeFrom(value).buildPartial();
            } else {
                this.header = value;
            }
            bitField0 |= 0x00000002;
        }
        if (other.hasSequence()) {
            long value = other.getSequence();
            bitField0 |= 0x00000004;
            this.sequence = value;
        }
        return this;
    }

    @Override
    public final b_2 a(d_2 input, g extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final l b(d_2 input, g extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Tags 8 and 24 are fields 1 and 3 in form 0 (n << 3 | 0), and tag 18 is field 2 in
     * length-delimited form (2 << 3 | 2). break only leaves the switch, so the loop keeps reading
     * until tag 0, or until input.b returns false for a tag not handled here.
     */
    private RecordBuilder mergeFromStream(d_2 input, g extensionRegistry) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                case 8:
                    bitField0 |= 0x00000001;
                    timestamp = input.b();
                    break;

                case 18:
                    // Seeds the sub-builder with the current header only when one is present, so a
                    // header repeated in the stream adds to the earlier one instead of replacing
                    // it. setHeader then stores the partial build and sets bit 0x2.
                    HeaderBuilder subBuilder = Header.newBuilder();
                    if ((bitField0 & 0x00000002) == 0x00000002) {
                        subBuilder.mergeFrom(header);
                    }
                    input.a(subBuilder, extensionRegistry);
                    setHeader(subBuilder.buildPartial());
                    break;

                case 24:
                    bitField0 |= 0x00000004;
                    sequence = input.b();
                    break;
            }
        }
    }

    @Override
    public final i b() {
        return copy();
    }

    @Override
    public final b_2 c() {
        return copy();
    }

    public final Record build() {
        Record result = buildPartial();
        if (!result.isInitialized()) throw new m();
        return result;
    }

    public final Record buildPartial() {
        Record result = new Record((char) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.timestamp = timestamp;
        if ((from_bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.header = header;
        if ((from_bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.sequence = sequence;
        result.bitField0 = to_bitField0;
        return result;
    }

    private long timestamp;

    /**
     * Any value, including 0, is marked present and will be written.
     */
    public final RecordBuilder setTimestamp(long value) {
        bitField0 |= 0x00000001;
        this.timestamp = value;
        return this;
    }

    /**
     * Starting at Header's default instance lets buildPartial copy header even when it is unset.
     * It also lets mergeFrom tell this placeholder apart from a header that was really set.
     */
    private Header header = Header.getDefaultInstance();

    public final RecordBuilder setHeader(Header value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.header = value;
        bitField0 |= 0x00000002;
        return this;
    }

    private long sequence;
}
