/*
 * Accumulates SessionRecord2 entries and hands the list to a MetricGroup. Bit 0x1 of bitField0
 * marks items as a private ArrayList that this builder may change. While the bit is clear, items
 * may be the shared empty list or another group's list, and ensureItemsIsMutable copies it before
 * any add. buildPartial wraps a private list as unmodifiable and clears the bit, so the built
 * group and the builder share one read-only view and the next add copies again.
 */
package cn.jpush.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MetricGroupBuilder extends com.google.b.a.i
{
  private int bitField0;
  private List items = Collections.emptyList();

  MetricGroupBuilder() {
  }

  private MetricGroupBuilder parseFields(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      case 10:
        // Each case 10 entry is parsed by its own MetricBuilder and appended, so repeated entries
        // accumulate in arrival order.
        MetricBuilder metricBuilder = SessionRecord2.newBuilder();
        input.a(metricBuilder, registry);
        addItems(metricBuilder.buildPartial());
        break;
      default:
        // stop at a field that cannot be skipped
        if (!input.b(i))
          return this;
      }
    }
  }

  static MetricGroupBuilder create() {
    return new MetricGroupBuilder();
  }

  private MetricGroupBuilder copyOf() {
    MetricGroupBuilder copy = new MetricGroupBuilder();
    MetricGroup group = buildPartial();
    copy.mergeFrom(group);
    return copy;
  }

  public final MetricGroup buildPartial() {
    MetricGroup group = new MetricGroup('\0');
    int i = this.bitField0;
    if ((i & 0x1) == 1)
    {
      this.items = Collections.unmodifiableList(this.items);
      this.bitField0 &= -2;
    }
    group.items = this.items;
    return group;
  }

  public final MetricGroup build() {
    MetricGroup group = buildPartial();
    if (!group.isInitialized())
      throw new com.google.b.a.m();
    return group;
  }

  private void ensureItemsIsMutable() {
    if ((this.bitField0 & 0x1) != 1)
    {
      this.items = new ArrayList(this.items);
      this.bitField0 |= 1;
    }
  }

  public final MetricGroupBuilder mergeFrom(MetricGroup other) {
    if ((other != MetricGroup.getDefaultInstance()) && 
      (!other.items.isEmpty()))
      if (this.items.isEmpty())
      {
        // Borrows other's list without copying and clears bit 0x1, so a later add copies the list
        // before changing anything.
        this.items = other.items;
        this.bitField0 &= -2;
      }
      else
      {
        ensureItemsIsMutable();
        this.items.addAll(other.items);
      }
    return this;
  }

  public final MetricGroupBuilder addItems(SessionRecord2 record)
  {
    // Rejects null before any copy, so a null argument leaves items untouched.
    if (record == null)
      throw new NullPointerException();
    ensureItemsIsMutable();
    this.items.add(record);
    return this;
  }

  @Override
  public final Object clone() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.b_2 c() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input, registry);
  }

  @Override
  public final com.google.b.a.i b() {
    return copyOf();
  }

  @Override
  public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
    return parseFields(input, registry);
  }
}
