/*
 * Holds five optional fields (start time, sequence, end time, duration and an extra value),
 * tracked by bits 1, 2, 4, 8 and 16 in bitField and numbered 1 through 5 on output.
 * SessionRecordBuilder sets the package-private fields and bits. The writing method emits only the
 * present fields after forcing the size computation, and the size is summed once and cached in
 * memoizedSize.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class SessionRecord extends com.google.b.a.h {
   /**
    * SessionRecordBuilder.mergeFrom compares against this by reference and skips it entirely.
    */
   private static final SessionRecord DEFAULT_INSTANCE = new SessionRecord((byte)0);
   /**
    * Presence bits. A getter returns 0 or the default extra when its bit is clear, so callers must
    * check the matching has method.
    */
   int bitField;
   com.google.b.a.c_2 extra;
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   long startTime;
   int sequence;
   long endTime;
   long duration;

   static {
      DEFAULT_INSTANCE.startTime = 0L;
      DEFAULT_INSTANCE.sequence = 0;
      DEFAULT_INSTANCE.endTime = 0L;
      DEFAULT_INSTANCE.duration = 0L;
      // The default extra is the static field a of the value type, the same value a new builder
      // starts from.
      DEFAULT_INSTANCE.extra = com.google.b.a.c_2.a;
   }

   private SessionRecord() {
      super((byte)0);
   }

   private SessionRecord(byte ignored) {
   }

   SessionRecord(char ignored) {
      this();
   }

   public static SessionRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SessionRecordBuilder newBuilder(SessionRecord prototype) {
      return (new SessionRecordBuilder()).mergeFrom(prototype);
   }

   public static SessionRecordBuilder newBuilder() {
      return new SessionRecordBuilder();
   }

   public final com.google.b.a.c_2 getExtra() {
      return this.extra;
   }

   public final int getSequence() {
      return this.sequence;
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

   public final boolean hasSequence() {
      return (this.bitField & 2) == 2;
   }

   public final boolean hasStartTime() {
      return (this.bitField & 1) == 1;
   }

   @Override
   public final void a(com.google.b.a.e_2 output) throws IOException {
      // Runs the size computation first so memoizedSize is filled before output begins.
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

      if((this.bitField & 16) == 16) {
         output.a(5, this.extra);
      }

   }

   @Override
   public final int ac() {
      // -1 marks a size not yet computed; afterwards the stored total is returned without reading
      // the fields again. With only startTime and sequence present, the total is the field 1 term
      // plus the field 2 term.
      int size = this.memoizedSize;
      if(size == -1) {
         int total = 0;
         if((this.bitField & 1) == 1) {
            total = 0 + com.google.b.a.e_2.b(1, this.startTime);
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

         if((this.bitField & 16) == 16) {
            total += com.google.b.a.e_2.b(5, this.extra);
         }

         this.memoizedSize = total;
         size = total;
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
