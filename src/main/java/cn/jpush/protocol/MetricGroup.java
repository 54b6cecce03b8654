/*
 * Holds a list of SessionRecord2 entries, each cast to k, with no presence bits. ac() sums a
 * per-entry value from e_2 under number 1 and caches the total. a(output) calls ac() and then
 * hands each entry to output under number 1, in list order. MetricGroupBuilder supplies the list,
 * wrapped as unmodifiable whenever the builder had made its own copy.
 */
package cn.jpush.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MetricGroup extends com.google.b.a.h
{
  private static final MetricGroup defaultInstance = new MetricGroup((byte) 0);
  /**
   * getItemsList returns this list directly, so callers share it. The default instance's list is
   * empty.
   */
  List items;

  private byte memoizedIsInitialized = -1;

  private int memoizedSize = -1;

  private MetricGroup()
  {
    super((byte) 0);
  }

  private MetricGroup(byte marker)
  {
  }

  MetricGroup(char marker)
  {
    this();
  }

  public static MetricGroupBuilder newBuilder(MetricGroup group)
  {
    return MetricGroupBuilder.create().mergeFrom(group);
  }

  public static MetricGroup getDefaultInstance() {
    return defaultInstance;
  }

  public static MetricGroupBuilder newBuilder() {
    return MetricGroupBuilder.create();
  }

  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b != -1) return b == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final int ac()
  {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    for (int k = 0; k < this.items.size(); k++)
    {
      j += com.google.b.a.e_2.b(1, (com.google.b.a.k)this.items.get(k));
    }
    this.memoizedSize = j;
    return j;
  }

  @Override
  public final void a(com.google.b.a.e_2 output)
    throws IOException
  {
    ac();
    for (int i = 0; i < this.items.size(); i++)
    {
      com.google.b.a.k item = (com.google.b.a.k)this.items.get(i);
      output.a(1, item);
    }
  }

  public final List getItemsList() {
    return this.items;
  }

  static
  {
    defaultInstance.items = Collections.emptyList();
  }
}
