/*
 * Collects values for a Detail from setters, from merging another Detail, or from parsing tagged
 * input, and records set fields in bitField. buildPartial copies the values into a new Detail and
 * carries over only the set bits. build returns that result because Detail.isInitialized always
 * answers true. The copy methods go through buildPartial and mergeFrom.
 */
package cn.jpush.protocol;

public final class DetailBuilder extends com.google.b.a.i {
	private int bitField;
	private com.google.b.a.c_2 name = com.google.b.a.c_2.a;
	private com.google.b.a.c_2 value = com.google.b.a.c_2.a;
	private int code;
	private int kind;
	private long size;

	DetailBuilder() {
	}

	/**
	 * Loops until a 0 tag, or until input.b returns false for an unknown tag. Each known tag is a
	 * field number shifted left three bits plus a low type code, so 10, 18, 24, 32 and 40 match
	 * fields 1 to 5 as written by Detail.a().
	 */
	private DetailBuilder parseFields(com.google.b.a.d_2 input) {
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
			case 10:
				this.bitField |= 1;
				this.name = input.d();
				break;
			case 18:
				this.bitField |= 2;
				this.value = input.d();
				break;
			case 24:
				this.bitField |= 4;
				this.code = input.c();
				break;
			case 32:
				this.bitField |= 8;
				int kindValue = input.c();
				this.kind = kindValue;
				break;
			case 40:
				this.bitField |= 16;
				this.size = input.b();
			}
		}
	}

	static DetailBuilder access$3000() {
		return new DetailBuilder();
	}

	@Override
	public final com.google.b.a.i b() {
		return cloneBuilder();
	}

	/**
	 * Snapshots the current values into a Detail and merges that into a fresh builder, so the copy
	 * has the same values and set bits.
	 */
	private DetailBuilder cloneBuilder() {
		return new DetailBuilder().mergeFrom(buildPartial());
	}

	@Override
	public final com.google.b.a.b_2 c() {
		return cloneBuilder();
	}

	public final Detail build() {
		Detail result = buildPartial();
		if (result.isInitialized()) {
			return result;
		}
		throw new com.google.b.a.m();
	}

	public final DetailBuilder setCode(int code) {
		this.bitField |= 4;
		this.code = code;
		return this;
	}

	/**
	 * The identity check skips the shared default entirely. Otherwise only fields whose has-bit is
	 * set overwrite this builder, and unset fields keep the values the builder already holds.
	 */
	public final DetailBuilder mergeFrom(Detail other) {
		if (other != Detail.getDefaultInstance()) {
			if (other.hasName()) {
				setName(other.getName());
			}
			if (other.hasValue()) {
				setValue(other.getValue());
			}
			if (other.hasCode()) {
				setCode(other.getCode());
			}
			if (other.hasKind()) {
				setKind(other.getKind());
			}
			if (other.hasSize()) {
				// This class has no size setter, so the bit 0x10 and the value are set directly.
				long other_size = other.getSize();
				this.bitField |= 16;
				this.size = other_size;
			}
		}
		return this;
	}

	public final DetailBuilder setName(com.google.b.a.c_2 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 1;
		this.name = value;
		return this;
	}

	@Override
	public final com.google.b.a.b_2 a(com.google.b.a.d_2 input,
			com.google.b.a.g extensionRegistry) {
		return parseFields(input);
	}

	public final DetailBuilder setKind(int kind) {
		this.bitField |= 8;
		this.kind = kind;
		return this;
	}

	public final DetailBuilder setValue(com.google.b.a.c_2 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.bitField |= 2;
		this.value = value;
		return this;
	}

	/**
	 * Values are copied even when their bit is clear, so an unset name carries the builder's
	 * initial c_2.a. Only the bits decide what Detail writes.
	 */
	public final Detail buildPartial() {
		Detail result = new Detail('\0');
		int to_bitField = 0;
		int from_bitField = this.bitField;
		if ((from_bitField & 0x1) == 1) {
			to_bitField = 0 | 0x1;
		}
		result.name = this.name;
		if ((from_bitField & 0x2) == 2) {
			to_bitField |= 2;
		}
		result.value = this.value;
		if ((from_bitField & 0x4) == 4) {
			to_bitField |= 4;
		}
		result.code = this.code;
		if ((from_bitField & 0x8) == 8) {
			to_bitField |= 8;
		}
		result.kind = this.kind;
		if ((from_bitField & 0x10) == 16) {
			to_bitField |= 16;
		}
		result.size = this.size;
		result.bitField = to_bitField;
		return result;
	}

	@Override
	public final Object clone() {
		return cloneBuilder();
	}

	@Override
	public final com.google.b.a.l b(com.google.b.a.d_2 input,
			com.google.b.a.g extensionRegistry) {
		return parseFields(input);
	}
}
