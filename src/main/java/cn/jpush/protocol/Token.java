/*
 * Holds one optional field, token, flagged by bit 0x1 of bitField0; the shared default instance
 * carries c_2.a with the bit clear. Writing emits field 1 only when the bit is set, after ac() has
 * computed and cached the size. TokenBuilder creates filled instances through the package-private
 * char constructor.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import com.google.b.a.e_2;
import com.google.b.a.h;

import java.io.IOException;

public final class Token extends h {
    private final static Token DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Token((byte) 0);
        DEFAULT_INSTANCE.token = c_2.a;
    }

    public static Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Token() {
        super((byte) 0);
    }

    // Only used for the default instance.
    private Token(byte ignored) {}

    Token(char ignored) {
        this();
    }

    int bitField0;

    c_2 token;

    /**
     * Stays -1 until first checked; isInitialized then stores 1 and always reports true.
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
            output.a(1, token);
        }
    }

    /**
     * Size memoized by ac(), with -1 meaning not yet computed. The cached value is kept even if
     * fields change later.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final int ac() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += e_2.b(1, token);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static TokenBuilder newBuilder() {
        return TokenBuilder.create();
    }

    public static TokenBuilder newBuilder(Token prototype) {
        return TokenBuilder.create().mergeFrom(prototype);
    }

    public final boolean hasToken() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final c_2 getToken() {
        return token;
    }
}
