/*
 * Collects the fields of a ReportRecord through setters, by merging another record, or by reading
 * tagged input, then turns them into a record with buildPartial or the checking build. Its
 * bitField uses the same bit values as the record (1 start time, 2 report, 4 end time), so
 * building copies the bits straight across.
 */
package cn.jpush.protocol;

public final class ReportRecordBuilder extends com.google.b.a.i {
   private int bitField;
   private long startTime;
   private long endTime;
   private Header report;

   ReportRecordBuilder() {
      this.report = Header.getDefaultInstance();
   }

   private ReportRecordBuilder copyState() {
      ReportRecordBuilder copy = new ReportRecordBuilder();
      return copy.mergeFrom(this.buildPartial());
   }

   /**
    * Tags follow the protocol buffer rule of field number times 8 plus wire type: 8 is field 1 as
    * a varint, 18 is field 2 length-delimited, and 24 is field 3 as a varint. The loop ends on tag
    * 0, or when the call on any other tag returns false.
    */
   private ReportRecordBuilder parseFields(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.bitField |= 1;
            this.startTime = input.b();
            break;
         case 18:
            HeaderBuilder headerBuilder = Header.newBuilder();
            // A report that has already arrived is merged with the incoming one rather than
            // replaced, so repeated occurrences of field 2 combine.
            if((this.bitField & 2) == 2) {
               headerBuilder.mergeFrom(this.report);
            }

            input.a(headerBuilder, registry);
            this.setReport(headerBuilder.buildPartial());
            break;
         case 24:
            this.bitField |= 4;
            this.endTime = input.b();
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.parseFields(input, registry);
   }

   @Override
   public final com.google.b.a.i b() {
      return this.copyState();
   }

   @Override
   public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.parseFields(input, registry);
   }

   @Override
   public final com.google.b.a.b_2 c() {
      return this.copyState();
   }

   public final ReportRecord build() {
      ReportRecord result = this.buildPartial();
      if(!result.isInitialized()) {
         throw new com.google.b.a.m();
      } else {
         return result;
      }
   }

   @Override
   public final Object clone() {
      return this.copyState();
   }

   public final ReportRecord buildPartial() {
      // Starts at 1 and drops to 0 if the start time is absent, so the result equals bits & 1. For
      // example, builder bits 6 give a record with bits 2 | 4 = 6.
      int presentBits = 1;
      ReportRecord result = new ReportRecord('\0');
      int bits = this.bitField;
      if((bits & 1) != 1) {
         presentBits = 0;
      }

      result.startTime = this.startTime;
      if((bits & 2) == 2) {
         presentBits |= 2;
      }

      result.report = this.report;
      if((bits & 4) == 4) {
         presentBits |= 4;
      }

      result.endTime = this.endTime;
      result.bitField = presentBits;
      return result;
   }

   public final ReportRecordBuilder mergeFrom(ReportRecord other) {
      // The shared default instance is skipped by reference. Any other record copies only the
      // fields whose has method is true.
      if(other != ReportRecord.getDefaultInstance()) {
         if(other.hasStartTime()) {
            this.setStartTime(other.getStartTime());
         }

         if(other.hasReport()) {
            Header otherReport = other.getReport();
            // An existing non-default report is combined with the incoming one through a Header
            // builder. Otherwise the incoming object is stored as it is.
            if((this.bitField & 2) == 2 && this.report != Header.getDefaultInstance()) {
               this.report = Header.newBuilder(this.report).mergeFrom(otherReport).buildPartial();
            } else {
               this.report = otherReport;
            }

            this.bitField |= 2;
         }

         if(other.hasEndTime()) {
            long otherEndTime = other.getEndTime();
            this.bitField |= 4;
            this.endTime = otherEndTime;
         }
      }

      return this;
   }

   public final ReportRecordBuilder setReport(Header value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.report = value;
         this.bitField |= 2;
         return this;
      }
   }

   public final ReportRecordBuilder setStartTime(long value) {
      this.bitField |= 1;
      this.startTime = value;
      return this;
   }
}
