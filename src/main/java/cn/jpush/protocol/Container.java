/*
 * Holds an optional SyncRecord header and Envelope2 body, each flagged present by bit 0x1 or 0x2
 * of bitField. parseFrom passes the bytes to SnapshotBuilder.access$3100().a(data, data.length)
 * and hands that result to SnapshotBuilder.access$3000. a() writes only the present parts, as
 * fields 1 and 2, after ac() has cached the encoded size. The shared default instance has the
 * default header and body, so its getters never return null.
 */
package cn.jpush.protocol;

import com.google.b.a.e_2;
import com.google.b.a.h;
import com.google.b.a.j;
import java.io.IOException;

public final class Container extends h
{
  /**
   * Presence bits: 0x1 for header and 0x2 for body. a() and ac() skip any field whose bit is
   * clear.
   */
  int bitField;
  SyncRecord header;
  Envelope2 body;
  private static final Container DEFAULT_INSTANCE = new Container((byte) 0);

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Container()
  {
    super((byte) 0);
  }

  // Used only for the shared default instance.
  private Container(byte ignored)
  {
  }

  Container(char ignored)
  {
    this();
  }

  public static Container getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Container parseFrom(byte[] data)
    throws j
  {
    return SnapshotBuilder.access$3000((SnapshotBuilder)SnapshotBuilder.access$3100().a(data, data.length));
  }

  public static SnapshotBuilder newBuilder()
  {
    return SnapshotBuilder.access$3100();
  }

  @Override
  public final void a(e_2 output) throws IOException {
    // The returned size is discarded; the call only fills memoizedSerializedSize before the fields
    // are written.
    ac();
    if ((this.bitField & 0x1) == 1)
      output.a(1, this.header);
    if ((this.bitField & 0x2) == 2)
      output.a(2, this.body);
  }

  @Override
  public final int ac()
  {
    int size = this.memoizedSerializedSize;
    // -1 means not yet computed. The cache is never cleared, so header, body and bitField must not
    // change after the first call.
    if (size != -1) return size;

    size = 0;
    if ((this.bitField & 0x1) == 1) {
      size += e_2.b(1, this.header);
    }

    if ((this.bitField & 0x2) == 2) {
      size += e_2.b(2, this.body);
    }

    this.memoizedSerializedSize = size;
    return size;
  }

  public final boolean hasHeader() {
    return (this.bitField & 0x1) == 1;
  }

  public final SyncRecord getHeader() {
    return this.header;
  }

  public final boolean hasBody() {
    return (this.bitField & 0x2) == 2;
  }

  public final Envelope2 getBody() {
    return this.body;
  }

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == -1) {
      this.memoizedIsInitialized = 1;
      isInitialized = 1;
    }
    return isInitialized == 1;
  }

  static
  {
    DEFAULT_INSTANCE.header = SyncRecord.getDefaultInstance();

    DEFAULT_INSTANCE.body = Envelope2.getDefaultInstance();
  }
}
