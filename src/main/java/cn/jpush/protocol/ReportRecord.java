/*
 * Holds a start time, an end time and a nested Header report, each with its own presence bit in
 * bitField (1 start time, 2 report, 4 end time). Instances come from ReportRecordBuilder, which
 * sets the package-private fields directly. The writer emits only fields whose bit is set,
 * numbered 1, 2 and 3. The byte size is summed once and cached in memoizedSize.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class ReportRecord extends com.google.b.a.h {
   /**
    * Shared empty instance; builders compare against it by reference so that merging it changes
    * nothing.
    */
   private static final ReportRecord DEFAULT_INSTANCE = new ReportRecord((byte)0);
   /**
    * Presence bits. The getters return the stored value even when a bit is clear, so use the has
    * method to tell an unset zero from a set one.
    */
   int bitField;
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   Header report;
   long startTime;
   long endTime;

   static {
      DEFAULT_INSTANCE.startTime = 0L;
      DEFAULT_INSTANCE.report = Header.getDefaultInstance();
      DEFAULT_INSTANCE.endTime = 0L;
   }

   private ReportRecord() {
      super((byte)0);
   }

   private ReportRecord(byte ignored) {
   }

   ReportRecord(char ignored) {
      this();
   }

   public static ReportRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ReportRecordBuilder newBuilder(ReportRecord prototype) {
      return (new ReportRecordBuilder()).mergeFrom(prototype);
   }

   public static ReportRecordBuilder newBuilder() {
      return new ReportRecordBuilder();
   }

   public final Header getReport() {
      return this.report;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final boolean hasEndTime() {
      return (this.bitField & 4) == 4;
   }

   public final boolean hasReport() {
      return (this.bitField & 2) == 2;
   }

   public final boolean hasStartTime() {
      return (this.bitField & 1) == 1;
   }

   /**
    * No field is checked. The first call records 1 and returns true, and later calls return true
    * while that record stays 1.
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
      // Fills memoizedSize before any field is written.
      this.ac();
      if((this.bitField & 1) == 1) {
         output.a(1, this.startTime);
      }

      if((this.bitField & 2) == 2) {
         output.a(2, this.report);
      }

      if((this.bitField & 4) == 4) {
         output.a(3, this.endTime);
      }

   }

   @Override
   public final int ac() {
      // -1 marks a size not yet computed. With only the start time and report present, the total
      // is the field 1 term plus the field 2 term.
      int size = this.memoizedSize;
      if(size == -1) {
         int total = 0;
         if((this.bitField & 1) == 1) {
            total = 0 + com.google.b.a.e_2.b(1, this.startTime);
         }

         if((this.bitField & 2) == 2) {
            total += com.google.b.a.e_2.b(2, this.report);
         }

         if((this.bitField & 4) == 4) {
            total += com.google.b.a.e_2.b(3, this.endTime);
         }

         this.memoizedSize = total;
         size = total;
      }

      return size;
   }

   public final long getEndTime() {
      return this.endTime;
   }
}
