/*
 * Holds a container of 26 optional sub-messages, each of another type in this package, with one
 * presence bit per field in bitField from 0x1 (title) to 0x2000000 (trailer). a() writes each
 * present sub-message under its field number, and ac() sums and caches their sizes. Both methods
 * test the bits in the same order, so the two must change together. Field numbers run 1 to 16,
 * then 18 to 20, then 23, then 31 to 36, so bit position and field number drift apart after bit
 * 15.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class Envelope2 extends com.google.b.a.h
{
    /**
     * Built through the byte constructor. The static block then fills all 26 fields, so getters on
     * the default return each type's default instance rather than null.
     */
    private static final Envelope2 defaultInstance = new Envelope2((byte) 0);
    private byte memoizedIsInitialized = -1;
    /**
     * -1 marks the size as not yet computed; ac() stores the summed size here on its first call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Declaration order differs from bit order, and each field's bit is given by its has-method.
     * For example, header uses 0x1000000 and is written as field 35.
     */
    CounterRecord header;
    MetricGroup meta;
    Statistics status;
    TrafficRecord attachments;
    Timestamp tags;
    Sample route;
    SpanRecord limits;
    NamedValue config;
    Header2 extra;
    Timestamp2 version;
    SessionRecord stamp;
    IdList2 priority;
    IdList flags;
    Index owner;
    Entry title;
    Envelope location;
    Credential scope;
    Token body;
    RangeRecord region;
    Detail source;
    ReportRecord timestamp;
    Range quota;
    Record author;
    Packet summary;
    Interval device;
    Counter trailer;
    /**
     * For bits 0 to 15, bit n set means field n+1 is present. Above bit 15, the mapping follows
     * the field numbers used in a().
     */
    int bitField;

    /**
     * Every sub-field gets its type's own default instance while bitField stays 0. So on the
     * default, the has-methods report false even though the getters return non-null objects.
     */
    static
    {
        defaultInstance.title = Entry.getDefaultInstance();
        defaultInstance.body = Token.getDefaultInstance();
        defaultInstance.author = Record.getDefaultInstance();
        defaultInstance.timestamp = ReportRecord.getDefaultInstance();
        defaultInstance.location = Envelope.getDefaultInstance();
        defaultInstance.tags = Timestamp.getDefaultInstance();
        defaultInstance.extra = Header2.getDefaultInstance();
        defaultInstance.source = Detail.getDefaultInstance();
        defaultInstance.version = Timestamp2.getDefaultInstance();
        defaultInstance.status = Statistics.getDefaultInstance();
        defaultInstance.owner = Index.getDefaultInstance();
        defaultInstance.summary = Packet.getDefaultInstance();
        defaultInstance.attachments = TrafficRecord.getDefaultInstance();
        defaultInstance.meta = MetricGroup.getDefaultInstance();
        defaultInstance.stamp = SessionRecord.getDefaultInstance();
        defaultInstance.route = Sample.getDefaultInstance();
        defaultInstance.priority = IdList2.getDefaultInstance();
        defaultInstance.flags = IdList.getDefaultInstance();
        defaultInstance.config = NamedValue.getDefaultInstance();
        defaultInstance.scope = Credential.getDefaultInstance();
        defaultInstance.limits = SpanRecord.getDefaultInstance();
        defaultInstance.quota = Range.getDefaultInstance();
        defaultInstance.region = RangeRecord.getDefaultInstance();
        defaultInstance.device = Interval.getDefaultInstance();
        defaultInstance.header = CounterRecord.getDefaultInstance();
        defaultInstance.trailer = Counter.getDefaultInstance();
    }
    private Envelope2()
    {
        super((byte) 0);
    }
    // Used only for the shared default instance.
    private Envelope2(byte unused)
    {
    }
    // Used by the builder when assembling a message.
    Envelope2(char unused)
    {
        // Chains to the no-argument constructor, which passes byte 0 to the superclass
        // constructor. The byte constructor used for the default relies on the implicit super()
        // instead.
        this();
    }
    public static Envelope2 getDefaultInstance()
    {
        return defaultInstance;
    }
    public static MessageBuilder newBuilder(Envelope2 prototype)
    {
        return MessageBuilder.access$3000().mergeFrom(prototype);
    }
    public static MessageBuilder newBuilder()
    {
        return MessageBuilder.access$3000();
    }
    public final TrafficRecord getAttachments()
    {
        return this.attachments;
    }
    /**
     * Bit 13 (0x2000), written by a() as field 14.
     */
    public final boolean hasMeta()
    {
        return (this.bitField & 8192) == 8192;
    }
    public final MetricGroup getMeta()
    {
        return this.meta;
    }
    /**
     * Bit 14 (0x4000), field 15.
     */
    public final boolean hasStamp()
    {
        return (this.bitField & 16384) == 16384;
    }
    public final SessionRecord getStamp()
    {
        return this.stamp;
    }
    /**
     * Bit 15 (0x8000) is field 16, the last field whose number is its bit position plus one.
     */
    public final boolean hasRoute()
    {
        return (this.bitField & 32768) == 32768;
    }
    public final Sample getRoute()
    {
        return this.route;
    }
    /**
     * Bit 16 (0x10000) is field 18; no field 17 is written or sized.
     */
    public final boolean hasPriority()
    {
        return (this.bitField & 65536) == 65536;
    }
    public final IdList2 getPriority()
    {
        return this.priority;
    }
    /**
     * Bit 17 (0x20000) is field 19.
     */
    public final boolean hasFlags()
    {
        return (this.bitField & 131072) == 131072;
    }
    public final IdList getFlags()
    {
        return this.flags;
    }
    /**
     * Bit 18 (0x40000) is field 20.
     */
    public final boolean hasConfig()
    {
        return (this.bitField & 262144) == 262144;
    }
    public final NamedValue getConfig()
    {
        return this.config;
    }
    /**
     * Bit 19 (0x80000) is field 23, and the next bit jumps to field 31.
     */
    public final boolean hasScope()
    {
        return (this.bitField & 524288) == 524288;
    }
    public final Credential getScope()
    {
        return this.scope;
    }
    /**
     * Bit 20 (0x100000) is field 31.
     */
    public final boolean hasLimits()
    {
        return (this.bitField & 1048576) == 1048576;
    }
    public final SpanRecord getLimits()
    {
        return this.limits;
    }
    /**
     * Bit 21 (0x200000) is field 32.
     */
    public final boolean hasQuota()
    {
        return (this.bitField & 2097152) == 2097152;
    }
    public final Range getQuota()
    {
        return this.quota;
    }
    /**
     * Bit 22 (0x400000) is field 33.
     */
    public final boolean hasRegion()
    {
        return (this.bitField & 4194304) == 4194304;
    }
    public final RangeRecord getRegion()
    {
        return this.region;
    }
    /**
     * Bit 23 (0x800000) is field 34.
     */
    public final boolean hasDevice()
    {
        return (this.bitField & 8388608) == 8388608;
    }
    public final Interval getDevice()
    {
        return this.device;
    }
    /**
     * Bit 24 (0x1000000) is field 35, even though header is declared first among the fields.
     */
    public final boolean hasHeader()
    {
        return (this.bitField & 16777216) == 16777216;
    }
    public final CounterRecord getHeader()
    {
        return this.header;
    }
    /**
     * Bit 25 (0x2000000), the highest bit used, is field 36; no bit above it is tested.
     */
    public final boolean hasTrailer()
    {
        return (this.bitField & 33554432) == 33554432;
    }
    @Override
    public final void a(com.google.b.a.e_2 output)
            throws IOException
    {
        // ac() runs first so the total size is computed and cached before any field is written;
        // its return value is dropped.
        ac();
        if ((this.bitField & 0x1) == 1)
        {
            // Each call passes a field number and the sub-message, in ascending field-number
            // order.
            output.a(1, this.title);
        }
        if ((this.bitField & 0x2) == 2)
        {
            output.a(2, this.body);
        }
        if ((this.bitField & 0x4) == 4)
        {
            output.a(3, this.author);
        }
        if ((this.bitField & 0x8) == 8)
        {
            output.a(4, this.timestamp);
        }
        if ((this.bitField & 0x10) == 16)
        {
            output.a(5, this.location);
        }
        if ((this.bitField & 0x20) == 32)
        {
            output.a(6, this.tags);
        }
        if ((this.bitField & 0x40) == 64)
        {
            output.a(7, this.extra);
        }
        if ((this.bitField & 0x80) == 128)
        {
            output.a(8, this.source);
        }
        if ((this.bitField & 0x100) == 256)
        {
            output.a(9, this.version);
        }
        if ((this.bitField & 0x200) == 512)
        {
            output.a(10, this.status);
        }
        if ((this.bitField & 0x400) == 1024)
        {
            output.a(11, this.owner);
        }
        if ((this.bitField & 0x800) == 2048)
        {
            output.a(12, this.summary);
        }
        if ((this.bitField & 0x1000) == 4096)
        {
            output.a(13, this.attachments);
        }
        if ((this.bitField & 0x2000) == 8192)
        {
            output.a(14, this.meta);
        }
        if ((this.bitField & 0x4000) == 16384)
        {
            output.a(15, this.stamp);
        }
        if ((this.bitField & 0x8000) == 32768)
        {
            output.a(16, this.route);
        }
        if ((this.bitField & 0x10000) == 65536)
        {
            output.a(18, this.priority);
        }
        if ((this.bitField & 0x20000) == 131072)
        {
            output.a(19, this.flags);
        }
        if ((this.bitField & 0x40000) == 262144)
        {
            output.a(20, this.config);
        }
        // Bit 19 writes field 23, skipping 21 and 22.
        if ((this.bitField & 0x80000) == 524288)
        {
            output.a(23, this.scope);
        }
        // From here the masks are written in decimal; bits 20 to 25 write fields 31 to 36.
        if ((this.bitField & 1048576) == 1048576)
        {
            output.a(31, this.limits);
        }
        if ((this.bitField & 2097152) == 2097152)
        {
            output.a(32, this.quota);
        }
        if ((this.bitField & 4194304) == 4194304)
        {
            output.a(33, this.region);
        }
        if ((this.bitField & 8388608) == 8388608)
        {
            output.a(34, this.device);
        }
        if ((this.bitField & 16777216) == 16777216)
        {
            output.a(35, this.header);
        }
        if ((this.bitField & 33554432) == 33554432)
        {
            output.a(36, this.trailer);
        }
    }
    public final Counter getTrailer()
    {
        return this.trailer;
    }
    /**
     * No sub-field is checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1)
        {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 0x1;
        return true;
    }
    @Override
    public final int ac()
    {
        // The total is stored once. The fields and bitField therefore must not change after the
        // first call, or the returned size no longer matches them.
        int size = this.memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }
        size = 0;
        // Each present field adds e_2.b of its field number and value, in the same bit order as
        // a(). For example, bitField 0x3 sums only the title and body entries.
        if ((this.bitField & 0x1) == 1)
        {
            size = 0 + com.google.b.a.e_2.b(1, this.title);
        }
        if ((this.bitField & 0x2) == 2)
        {
            size += com.google.b.a.e_2.b(2, this.body);
        }
        if ((this.bitField & 0x4) == 4)
        {
            size += com.google.b.a.e_2.b(3, this.author);
        }
        if ((this.bitField & 0x8) == 8)
        {
            size += com.google.b.a.e_2.b(4, this.timestamp);
        }
        if ((this.bitField & 0x10) == 16)
        {
            size += com.google.b.a.e_2.b(5, this.location);
        }
        if ((this.bitField & 0x20) == 32)
        {
            size += com.google.b.a.e_2.b(6, this.tags);
        }
        if ((this.bitField & 0x40) == 64)
        {
            size += com.google.b.a.e_2.b(7, this.extra);
        }
        if ((this.bitField & 0x80) == 128)
        {
            size += com.google.b.a.e_2.b(8, this.source);
        }
        if ((this.bitField & 0x100) == 256)
        {
            size += com.google.b.a.e_2.b(9, this.version);
        }
        if ((this.bitField & 0x200) == 512)
        {
            size += com.google.b.a.e_2.b(10, this.status);
        }
        if ((this.bitField & 0x400) == 1024)
        {
            size += com.google.b.a.e_2.b(11, this.owner);
        }
        if ((this.bitField & 0x800) == 2048)
        {
            size += com.google.b.a.e_2.b(12, this.summary);
        }
        if ((this.bitField & 0x1000) == 4096)
        {
            size += com.google.b.a.e_2.b(13, this.attachments);
        }
        if ((this.bitField & 0x2000) == 8192)
        {
            size += com.google.b.a.e_2.b(14, this.meta);
        }
        if ((this.bitField & 0x4000) == 16384)
        {
            size += com.google.b.a.e_2.b(15, this.stamp);
        }
        if ((this.bitField & 0x8000) == 32768)
        {
            size += com.google.b.a.e_2.b(16, this.route);
        }
        // Uses field 18, as a() does for bit 16, so the size and the output stay in step.
        if ((this.bitField & 0x10000) == 65536)
        {
            size += com.google.b.a.e_2.b(18, this.priority);
        }
        if ((this.bitField & 0x20000) == 131072)
        {
            size += com.google.b.a.e_2.b(19, this.flags);
        }
        if ((this.bitField & 0x40000) == 262144)
        {
            size += com.google.b.a.e_2.b(20, this.config);
        }
        if ((this.bitField & 0x80000) == 524288)
        {
            size += com.google.b.a.e_2.b(23, this.scope);
        }
        if ((this.bitField & 1048576) == 1048576)
        {
            size += com.google.b.a.e_2.b(31, this.limits);
        }
        if ((this.bitField & 2097152) == 2097152)
        {
            size += com.google.b.a.e_2.b(32, this.quota);
        }
        if ((this.bitField & 4194304) == 4194304)
        {
            size += com.google.b.a.e_2.b(33, this.region);
        }
        if ((this.bitField & 8388608) == 8388608)
        {
            size += com.google.b.a.e_2.b(34, this.device);
        }
        if ((this.bitField & 16777216) == 16777216)
        {
            size += com.google.b.a.e_2.b(35, this.header);
        }
        if ((this.bitField & 33554432) == 33554432)
        {
            size += com.google.b.a.e_2.b(36, this.trailer);
        }
        // Stored even when 0, which differs from the -1 sentinel, so an empty message is summed
        // only once.
        this.memoizedSerializedSize = size;
        return size;
    }
    /**
     * Bit 0 (0x1) is field 1. The has-methods below follow bit n to field n+1 up to bit 12.
     */
    public final boolean hasTitle()
    {
        return (this.bitField & 0x1) == 1;
    }
    public final Entry getTitle()
    {
        return this.title;
    }
    public final boolean hasBody()
    {
        return (this.bitField & 0x2) == 2;
    }
    public final Token getBody()
    {
        return this.body;
    }
    public final boolean hasAuthor()
    {
        return (this.bitField & 0x4) == 4;
    }
    public final Record getAuthor()
    {
        return this.author;
    }
    public final boolean hasTimestamp()
    {
        return (this.bitField & 0x8) == 8;
    }
    public final ReportRecord getTimestamp()
    {
        return this.timestamp;
    }
    public final boolean hasLocation()
    {
        return (this.bitField & 0x10) == 16;
    }
    public final Envelope getLocation()
    {
        return this.location;
    }
    public final boolean hasTags()
    {
        return (this.bitField & 0x20) == 32;
    }
    public final Timestamp getTags()
    {
        return this.tags;
    }
    public final boolean hasExtra()
    {
        return (this.bitField & 0x40) == 64;
    }
    public final Header2 getExtra()
    {
        return this.extra;
    }
    /**
     * Bit 7 (0x80) marks the Detail sub-message written as field 8.
     */
    public final boolean hasSource()
    {
        return (this.bitField & 0x80) == 128;
    }
    public final Detail getSource()
    {
        return this.source;
    }
    public final boolean hasVersion()
    {
        return (this.bitField & 0x100) == 256;
    }
    public final Timestamp2 getVersion()
    {
        return this.version;
    }
    /**
     * Bit 9 (0x200), field 10, holds the Statistics sub-message.
     */
    public final boolean hasStatus()
    {
        return (this.bitField & 0x200) == 512;
    }
    public final Statistics getStatus()
    {
        return this.status;
    }
    public final boolean hasOwner()
    {
        return (this.bitField & 0x400) == 1024;
    }
    public final Index getOwner()
    {
        return this.owner;
    }
    public final boolean hasSummary()
    {
        return (this.bitField & 0x800) == 2048;
    }
    public final Packet getSummary()
    {
        return this.summary;
    }
    /**
     * Bit 12 (0x1000) is field 13; getAttachments sits near the top of the class.
     */
    public final boolean hasAttachments()
    {
        return (this.bitField & 0x1000) == 4096;
    }
}
