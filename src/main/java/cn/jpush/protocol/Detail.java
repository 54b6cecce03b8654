/*
 * Holds five optional fields (two c_2 values and three numbers), with one presence bit per field
 * in bitField. DetailBuilder fills both the fields and the bits. a() writes each present field
 * under field numbers 1 to 5, and ac() computes and caches the byte count of those same fields.
 * The shared default instance has zero values and no bits set, so every has-method reports false
 * on it.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class Detail extends com.google.b.a.h {
	/**
	 * Created through the byte constructor and filled by the static block. DetailBuilder.mergeFrom
	 * compares against this exact object so that it skips merging it.
	 */
	private static final Detail defaultInstance = new Detail((byte) 0);
	private byte memoizedIsInitialized = -1;

	/**
	 * -1 means the size has not been computed yet; ac() replaces it on its first call.
	 */
	private int memoizedSerializedSize = -1;
	com.google.b.a.c_2 name;
	com.google.b.a.c_2 value;

	int code;

	int kind;

	long size;

	/**
	 * Presence bits are 0x1 name, 0x2 value, 0x4 code, 0x8 kind and 0x10 size. For example, 0x5
	 * makes a() write only fields 1 and 3.
	 */
	int bitField;

	static {
		defaultInstance.name = com.google.b.a.c_2.a;
		defaultInstance.value = com.google.b.a.c_2.a;
		defaultInstance.code = 0;
		defaultInstance.kind = 0;
		defaultInstance.size = 0L;
	}

	private Detail() {
		super((byte) 0);
	}

	// Used only for the shared default instance.
	private Detail(byte unused) {
	}

	// Used by the builder when assembling a message.
	Detail(char unused) {
		this();
	}

	public static Detail getDefaultInstance() {
		return defaultInstance;
	}

	public static DetailBuilder newBuilder(Detail record) {
		return DetailBuilder.access$3000().mergeFrom(record);
	}

	public static DetailBuilder newBuilder() {
		return DetailBuilder.access$3000();
	}

	@Override
	public final void a(com.google.b.a.e_2 output) throws IOException {
		// Called first so the size is cached before any field is written; its return value is not
		// used here.
		ac();
		if ((this.bitField & 0x1) == 1) {
			output.a(1, this.name);
		}
		if ((this.bitField & 0x2) == 2) {
			output.a(2, this.value);
		}
		if ((this.bitField & 0x4) == 4) {
			output.a(3, this.code);
		}
		if ((this.bitField & 0x8) == 8) {
			output.a(4, this.kind);
		}
		if ((this.bitField & 0x10) == 16)
			output.a(5, this.size);
	}

	@Override
	public final int ac() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if ((this.bitField & 0x1) == 1) {
			size = 0 + com.google.b.a.e_2.b(1, this.name);
		}
		if ((this.bitField & 0x2) == 2) {
			size += com.google.b.a.e_2.b(2, this.value);
		}
		if ((this.bitField & 0x4) == 4) {
			size += com.google.b.a.e_2.c(3, this.code);
		}
		if ((this.bitField & 0x8) == 8) {
			size += com.google.b.a.e_2.c(4, this.kind);
		}
		if ((this.bitField & 0x10) == 16)
			size += com.google.b.a.e_2.b(5, this.size);
		this.memoizedSerializedSize = size;
		return size;
	}

	public final boolean hasName() {
		return (this.bitField & 0x1) == 1;
	}

	public final com.google.b.a.c_2 getName() {
		return this.name;
	}

	public final boolean hasValue() {
		return (this.bitField & 0x2) == 2;
	}

	public final com.google.b.a.c_2 getValue() {
		return this.value;
	}

	public final boolean hasCode() {
		return (this.bitField & 0x4) == 4;
	}

	public final int getCode() {
		return this.code;
	}

	public final boolean hasKind() {
		return (this.bitField & 0x8) == 8;
	}

	public final int getKind() {
		return this.kind;
	}

	public final boolean hasSize() {
		return (this.bitField & 0x10) == 16;
	}

	public final long getSize() {
		return this.size;
	}

	/**
	 * No field is checked, so every call returns true; the cached byte only shortcuts later calls.
	 */
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}
}
