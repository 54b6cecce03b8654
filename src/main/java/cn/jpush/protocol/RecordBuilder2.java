/*
 * Builds Statistics messages from a long timestamp, an int count and a list of Long items, filled
 * by setters, by merging another Statistics, or by parsing tagged input. Bits 0x1 and 0x2 mark
 * timestamp and count as set and become the result's presence bits. Bit 0x4 only records that
 * items is a private ArrayList this builder may change. buildPartial freezes that list and hands
 * it to the result, so the next change copies it again.
 */
package cn.jpush.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder2 extends com.google.b.a.i
{
    private int bitField;
    private long timestamp;
    private int count;
    /**
     * Starts as the shared empty list and may later be another Statistics' samples list. It is
     * changed only after ensureItemsIsMutable has run.
     */
    private List items;

    RecordBuilder2()
    {
        this.items = Collections.emptyList();
    }

    private RecordBuilder2 parseFields(com.google.b.a.d_2 input)
    {
        while (true)
        {
            int tag = input.a();
            switch (tag)
            {
            case 0:
                return this;
            default:
                if (!input.b(tag))
                {
                    return this;
                }
                break;
            case 8:
                this.bitField |= 1;
                this.timestamp = input.b();
                break;
            case 16:
                this.bitField |= 2;
                this.count = input.c();
                break;
            // Tag 24 carries one item at a time and tag 26 carries a length-bounded run of them;
            // both append to items in input order.
            case 24:
                ensureItemsIsMutable();
                this.items.add(Long.valueOf(input.b()));
                break;
            case 26:
                // Packed encoding: read values until the pushed limit is reached.
                int itemsLength = input.c(input.f());
                // The mutability check runs before each add, because the update clause adds only
                // after the body has run.
                for (; input.g() > 0; this.items.add(Long.valueOf(input.b())))
                {
                    ensureItemsIsMutable();
                }
                input.d(itemsLength);
                break;
            }
        }
    }
    static RecordBuilder2 create()
    {
        return new RecordBuilder2();
    }
    @Override
    public final com.google.b.a.i b()
    {
        return cloneBuilder();
    }
    private RecordBuilder2 cloneBuilder()
    {
        return new RecordBuilder2().mergeFrom(buildPartial());
    }
    @Override
    public final com.google.b.a.b_2 c()
    {
        return cloneBuilder();
    }
    public final Statistics build()
    {
        Statistics result = buildPartial();
        // Statistics.isReady decides the outcome; when it reports false, com.google.b.a.m is
        // thrown and the partial result is discarded.
        if (result.isReady())
        {
            return result;
        }
        throw new com.google.b.a.m();
    }

    /**
     * Copies into a new ArrayList at most once until buildPartial or mergeFrom clears bit 0x4, so
     * a list shared with a Statistics is not modified in place.
     */
    private void ensureItemsIsMutable()
    {
        if ((this.bitField & 0x4) != 4)
        {
            this.items = new ArrayList(this.items);
            this.bitField |= 4;
        }
    }
    public final RecordBuilder2 setCount(int count)
    {
        this.bitField |= 2;
        this.count = count;
        return this;
    }

    public final RecordBuilder2 setTimestamp(long timestamp)
    {
        this.bitField |= 1;
        this.timestamp = timestamp;
        return this;
    }
    @Override
    public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry)
    {
        return parseFields(input);
    }
    public final Statistics buildPartial()
    {
        Statistics result = new Statistics('\0');
        int to_bitField = 0;
        int from_bitField = this.bitField;
        if ((from_bitField & 0x1) == 1)
        {
            to_bitField = 0 | 0x1;
        }
        result.startTime = this.timestamp;
        if ((from_bitField & 0x2) == 2)
        {
            to_bitField |= 2;
        }
        result.count = this.count;
        if ((this.bitField & 0x4) == 4)
        {
            this.items = Collections.unmodifiableList(this.items);
            // -5 is ~4, so this clears only the ownership bit; the list itself has no bit in
            // to_bitField.
            this.bitField &= -5;
        }
        result.samples = this.items;
        result.presenceBits = to_bitField;
        return result;
    }
    @Override
    public final Object clone()
    {
        return cloneBuilder();
    }

    /**
     * Makes the list mutable first, because items may be the shared empty list or one frozen by
     * buildPartial.
     */
    public final RecordBuilder2 addAllItems(Iterable values)
    {
        ensureItemsIsMutable();
        com.google.b.a.i.a(values, this.items);
        return this;
    }
    @Override
    public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g extensionRegistry)
    {
        return parseFields(input);
    }

    public final RecordBuilder2 mergeFrom(Statistics other)
    {
        if (other != Statistics.getDefaultInstance())
        {
            if (other.hasStartTime())
            {
                setTimestamp(other.getStartTime());
            }
            if (other.hasCount())
            {
                setCount(other.getCount());
            }
            if (!other.samples.isEmpty())
            {
                // An empty builder adopts the other list by reference and clears bit 0x4. A later
                // add then copies it instead of changing the other message's samples.
                if (this.items.isEmpty())
                {
                    this.items = other.samples;
                    this.bitField &= -5;
                }
                else
                {
                    ensureItemsIsMutable();
                    this.items.addAll(other.samples);
                }
            }
        }
        return this;
    }
}
