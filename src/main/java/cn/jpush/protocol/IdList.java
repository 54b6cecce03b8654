/*
 * Holds a repeated list of long ids, written as one entry per element under field 1, with no
 * presence bits. IdListBuilder2.buildPartial hands its list to a new IdList, and ac sizes it once
 * and caches the result. The shared default holds an empty list, so it writes nothing.
 */
package cn.jpush.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IdList extends com.google.b.a.h {
    private static final IdList DEFAULT = new IdList((byte) 0);
    /**
     * Holds Long elements; a(output) and ac cast each one to Long before use.
     */
    List ids;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT.ids = Collections.emptyList();
    }

    private IdList() {
        super((byte) 0);
    }

    // Used only for the shared default instance.
    private IdList(byte defaultMarker) {}

    // Used by the builder.
    IdList(char builderMarker) {
        this();
    }

    public static IdList getDefaultInstance() {
        return DEFAULT;
    }

    public static IdListBuilder2 newBuilder(IdList idList) {
        return IdListBuilder2.create().mergeFrom(idList);
    }

    public static IdListBuilder2 newBuilder() {
        return IdListBuilder2.create();
    }

    @Override
    public final void a(com.google.b.a.e_2 output) throws IOException {
        ac();
        // Elements are written in list order, each under field 1.
        for (int i = 0; i < this.ids.size(); i++) {
            output.a(1, ((Long) this.ids.get(i)).longValue());
        }
    }

    @Override
    public final int ac() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            int size2 = 0;
            for (int size3 = 0; size3 < this.ids.size(); size3++) {
                size2 += com.google.b.a.e_2.a(((Long) this.ids.get(size3)).longValue());
            }
            // Each element adds what e_2.a reports for its value plus one. Example: three ids each
            // reported as 1 give 3 + 3 = 6; an empty list gives 0.
            size = (0 + size2) + (this.ids.size() * 1);
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final boolean isReady() {
        boolean isInitialized = true;
        byte b = this.memoizedIsInitialized;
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
