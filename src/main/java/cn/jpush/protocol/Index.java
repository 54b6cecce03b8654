/*
 * Holds an optional long stamp (field 1), an optional int level (field 2) and a list of Long ids
 * (field 3). Only the first two have presence bits; ids are written whenever the list is
 * non-empty. a() writes the set fields and then one field-3 entry per id, and ac() caches the
 * matching size. Instances come from RecordBuilder3.
 */
package cn.jpush.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Index extends com.google.b.a.h {
	private static final Index defaultInstance = new Index((byte) 0);
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	long stamp;
	int level;
	/**
	 * Elements are read back as Long, so any other element type fails with ClassCastException in
	 * both a() and ac().
	 */
	List ids;
	int bitField;

	static {
		defaultInstance.stamp = 0L;
		defaultInstance.level = 0;
		defaultInstance.ids = Collections.emptyList();
	}

	private Index() {
		super((byte) 0);
	}

	// Used only for the shared default instance.
	private Index(byte unused) {
	}

	// Used by the builder when assembling a message.
	Index(char unused) {
		this();
	}

	public static Index getDefaultInstance() {
		return defaultInstance;
	}

	public static RecordBuilder3 newBuilder(Index record) {
		return RecordBuilder3.access$3000().mergeFrom(record);
	}

	public static RecordBuilder3 newBuilder() {
		return RecordBuilder3.access$3000();
	}

	@Override
	public final void a(com.google.b.a.e_2 output) throws IOException {
		ac();
		if ((this.bitField & 0x1) == 1) {
			output.a(1, this.stamp);
		}
		if ((this.bitField & 0x2) == 2) {
			output.a(2, this.level);
		}
		// Ids are written in list order with no presence bit, so the default's empty list writes
		// nothing.
		for (int i = 0; i < this.ids.size(); i++)
			output.a(3, ((Long) this.ids.get(i)).longValue());
	}

	@Override
	public final int ac() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if ((this.bitField & 0x1) == 1) {
			size = 0 + com.google.b.a.e_2.b(1, this.stamp);
		}
		if ((this.bitField & 0x2) == 2) {
			size += com.google.b.a.e_2.c(2, this.level);
		}
		// For example, ids [5, 7] gives dataSize = e_2.a(5) + e_2.a(7), and 2 more bytes are added
		// below.
		int dataSize = 0;
		for (int i = 0; i < this.ids.size(); i++) {
			long element = ((Long) this.ids.get(i)).longValue();
			dataSize += com.google.b.a.e_2.a(element);
		}
		// One tag byte per repeated element.
		size = size + dataSize + this.ids.size() * 1;
		this.memoizedSerializedSize = size;
		return size;
	}

	public final boolean hasStamp() {
		return (this.bitField & 0x1) == 1;
	}

	public final long getStamp() {
		return this.stamp;
	}

	public final boolean hasLevel() {
		return (this.bitField & 0x2) == 2;
	}

	public final int getLevel() {
		return this.level;
	}

	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}
}
