/*
 * Holds one optional field, secret, whose presence is bit 0x1 of bitField0. The shared default
 * instance carries c_2.a with the bit clear. CredentialBuilder fills new instances through the
 * package-private char constructor and fields. Writing emits field 1 only when the bit is set, and
 * it calls ac() first so the size is computed and cached before output.
 */
package cn.jpush.protocol;

import com.google.b.a.c_2;
import com.google.b.a.e_2;
import com.google.b.a.h;

import java.io.IOException;

public final class Credential extends h {
    private final static Credential DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Credential((byte) 0);
        DEFAULT_INSTANCE.secret = c_2.a;
    }

    public static Credential getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Credential() {
        super((byte) 0);
    }

    // Only used for the default instance.
    private Credential(byte ignored) {}

    Credential(char ignored) {
        this();
    }

    int bitField0;

    c_2 secret;

    /**
     * Cache for isInitialized: -1 means not yet checked. The first call stores 1, so the check
     * always ends at true.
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
            output.a(1, secret);
        }
    }

    /**
     * Holds the result of ac(), with -1 meaning not yet computed. Once filled it is never
     * recomputed, so later field changes are not reflected.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final int ac() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += e_2.b(1, secret);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CredentialBuilder newBuilder() {
        return CredentialBuilder.create();
    }

    public static CredentialBuilder newBuilder(Credential prototype) {
        return CredentialBuilder.create().mergeFrom(prototype);
    }

    public final boolean hasSecret() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final c_2 getSecret() {
        return secret;
    }
}
