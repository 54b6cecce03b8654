/*
 * Holds nine fields: start time, sequence, end time, duration, a repeated list of long values,
 * extra, flags, code and level. Eight of them have presence bits in bitField (1, 2, 4, 8 for the
 * first four, then 16 extra, 32 flags, 64 code, 128 level). The list has no bit and counts as
 * present whenever it is non-empty. TrafficRecordBuilder fills the package-private fields
 * directly, and the writer emits fields 1 to 9 in order after caching the byte size.
 */
package cn.jpush.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class TrafficRecord extends com.google.b.a.h {
   private static final TrafficRecord DEFAULT_INSTANCE = new TrafficRecord((byte)0);
   /**
    * This layout differs from the builder's: the builder uses bit 16 for list ownership, and
    * extra, flags, code and level sit one bit higher there.
    */
   int bitField;
   int code;
   com.google.b.a.c_2 extra;
   int flags;
   int level;
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   long startTime;
   int sequence;
   long endTime;
   long duration;
   /**
    * Raw list whose elements are cast to Long when written and sized, so any other element type
    * fails at that point.
    */
   List values;

   static {
      DEFAULT_INSTANCE.startTime = 0L;
      DEFAULT_INSTANCE.sequence = 0;
      DEFAULT_INSTANCE.endTime = 0L;
      DEFAULT_INSTANCE.duration = 0L;
      // An empty list rather than null, so size checks and iteration work on the default instance.
      DEFAULT_INSTANCE.values = Collections.emptyList();
      DEFAULT_INSTANCE.extra = com.google.b.a.c_2.a;
      DEFAULT_INSTANCE.flags = 0;
      DEFAULT_INSTANCE.code = 0;
      DEFAULT_INSTANCE.level = 0;
   }

   private TrafficRecord() {
      super((byte)0);
   }

   private TrafficRecord(byte ignored) {
   }

   TrafficRecord(char ignored) {
      this();
   }

   public static TrafficRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static TrafficRecordBuilder newBuilder(TrafficRecord prototype) {
      return (new TrafficRecordBuilder()).mergeFrom(prototype);
   }

   public static TrafficRecordBuilder newBuilder() {
      return new TrafficRecordBuilder();
   }

   public final int getCode() {
      return this.code;
   }

   public final com.google.b.a.c_2 getExtra() {
      return this.extra;
   }

   public final int getFlags() {
      return this.flags;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getSequence() {
      return this.sequence;
   }

   public final boolean hasCode() {
      return (this.bitField & 64) == 64;
   }

   public final boolean hasDuration() {
      return (this.bitField & 8) == 8;
   }

   public final boolean hasEndTime() {
      return (this.bitField & 4) == 4;
   }

   public final boolean hasExtra() {
      return (this.bitField & 16) == 16;
   }

   public final boolean hasFlags() {
      return (this.bitField & 32) == 32;
   }

   public final boolean hasLevel() {
      return (this.bitField & 128) == 128;
   }

   public final boolean hasSequence() {
      return (this.bitField & 2) == 2;
   }

   public final boolean hasStartTime() {
      return (this.bitField & 1) == 1;
   }

   /**
    * No field is checked. The first call records 1 and returns true, and each later call returns
    * true while that record stays 1.
    */
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      boolean initialized = true;
      if(state != -1) {
         if(state != 1) {
            initialized = false;
         }
      } else {
         this.memoizedIsInitialized = (byte)1;
      }

      return initialized;
   }

   @Override
   public final void a(com.google.b.a.e_2 output) throws IOException {
      this.ac();
      if((this.bitField & 1) == 1) {
         output.a(1, this.startTime);
      }

      if((this.bitField & 2) == 2) {
         output.a(2, this.sequence);
      }

      if((this.bitField & 4) == 4) {
         output.a(3, this.endTime);
      }

      if((this.bitField & 8) == 8) {
         output.a(4, this.duration);
      }

      int index;
      // Each list element is written as its own unpacked field 5 entry, although the builder also
      // accepts the packed form on input.
      for(index = 0; index < this.values.size(); ++index) {
         output.a(5, ((Long)this.values.get(index)).longValue());
      }

      if((this.bitField & 16) == 16) {
         output.a(6, this.extra);
      }

      if((this.bitField & 32) == 32) {
         output.b(7, this.flags);
      }

      if((this.bitField & 64) == 64) {
         output.a(8, this.code);
      }

      if((this.bitField & 128) == 128) {
         output.a(9, this.level);
      }

   }

   @Override
   public final int ac() {
      int size = this.memoizedSize;
      if(size == -1) {
         // Fields 1 to 4 are summed first, then the list, then fields 6 to 9, matching the write
         // order.
         byte initial = 0;
         int total;
         if((this.bitField & 1) == 1) {
            total = initial + com.google.b.a.e_2.b(1, this.startTime);
         } else {
            total = initial;
         }

         if((this.bitField & 2) == 2) {
            total += com.google.b.a.e_2.c(2, this.sequence);
         }

         if((this.bitField & 4) == 4) {
            total += com.google.b.a.e_2.b(3, this.endTime);
         }

         if((this.bitField & 8) == 8) {
            total += com.google.b.a.e_2.b(4, this.duration);
         }

         int valuesSize = 0;

         // Two values whose individual sizes are 1 and 2 give valuesSize 3. The next step adds 2
         // tag bytes, so the list contributes 5.
         for(int index = 0; index < this.values.size(); index = index + 1) {
            valuesSize += com.google.b.a.e_2.a(((Long)this.values.get(index)).longValue());
         }

         // one tag byte per repeated value
         int result = total + valuesSize + 1 * this.values.size();
         if((this.bitField & 16) == 16) {
            result += com.google.b.a.e_2.b(6, this.extra);
         }

         if((this.bitField & 32) == 32) {
            result += com.google.b.a.e_2.d(7, this.flags);
         }

         if((this.bitField & 64) == 64) {
            result += com.google.b.a.e_2.c(8, this.code);
         }

         if((this.bitField & 128) == 128) {
            result += com.google.b.a.e_2.c(9, this.level);
         }

         // Cached so that the call at the top of the writer reuses it rather than summing again.
         this.memoizedSize = result;
         size = result;
      }

      return size;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final long getStartTime() {
      return this.startTime;
   }
}
