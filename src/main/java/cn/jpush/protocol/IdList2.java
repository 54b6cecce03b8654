/*
 * Holds a list of Long values with no presence bits. a(output) calls ac() first and then hands
 * each entry to output under number 1, in list order. ac() adds a per-entry value from e_2 plus a
 * fixed 1 per entry, and caches the sum.
 */
package cn.jpush.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IdList2 extends com.google.b.a.h
{
  private static final IdList2 defaultInstance = new IdList2((byte) 0);
  /**
   * Raw list, cast to Long per element, so a non-Long entry fails with ClassCastException in ac()
   * and a(output).
   */
  List items;

  private byte memoizedIsInitialized = -1;

  private int memoizedSize = -1;

  private IdList2()
  {
    super((byte) 0);
  }

  private IdList2(byte marker)
  {
  }

  IdList2(char marker)
  {
    this();
  }

  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1) return b == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  public static IdListBuilder newBuilder() {
    return IdListBuilder.create();
  }

  public static IdListBuilder newBuilder(IdList2 idList)
  {
    return IdListBuilder.create().mergeFrom(idList);
  }

  @Override
  public final void a(com.google.b.a.e_2 output)
    throws IOException
  {
    ac();
    for (int i = 0; i < this.items.size(); i++) {
      long l = ((Long)this.items.get(i)).longValue();
      output.a(1, l);
    }
  }

  @Override
  public final int ac() {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }

    int j = 0;
    for (int k = 0; k < this.items.size(); k++) {
      long m = ((Long)this.items.get(k)).longValue();
      j += com.google.b.a.e_2.a(m);
    }
    // one tag byte per entry
    j = j + 0 + 1 * this.items.size();
    // Example: three entries whose e_2 values are 1, 2 and 1 give 4 plus 3, so 7 is cached.
    this.memoizedSize = j;
    return j;
  }

  public static IdList2 getDefaultInstance() {
    return defaultInstance;
  }

  static
  {
    // With an empty list, the default instance's ac() returns 0 and a(output) writes nothing.
    defaultInstance.items = Collections.emptyList();
  }
}
