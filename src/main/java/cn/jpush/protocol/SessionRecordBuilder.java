/*
 * Gathers the five SessionRecord fields from tagged input or from another record and produces a
 * record with buildUnchecked, which performs no completeness check. Its presence bits match the
 * record's one to one (1 start time, 2 sequence, 4 end time, 8 duration, 16 extra), so building
 * copies them unchanged.
 */
package cn.jpush.protocol;

public final class SessionRecordBuilder extends com.google.b.a.i {
   private int bitField;
   private com.google.b.a.c_2 extra;
   private long endTime;
   private long startTime;
   private int sequence;
   private long duration;

   SessionRecordBuilder() {
      this.extra = com.google.b.a.c_2.a;
   }

   /**
    * Copies by building a record from the current state and merging it into a fresh builder. The
    * copy holds the same extra object as this builder.
    */
   private SessionRecordBuilder copyState() {
      SessionRecordBuilder copy = new SessionRecordBuilder();
      return copy.mergeFrom(this.buildUnchecked());
   }

   /**
    * Tags are field number times 8 plus wire type: 8, 16, 24 and 32 are fields 1 to 4 as varints,
    * and 42 is field 5 length-delimited. Tag 0 ends the loop, and any other tag ends it when the
    * call on it returns false.
    */
   private SessionRecordBuilder parseFields(com.google.b.a.d_2 input) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.bitField |= 1;
            this.startTime = input.b();
            break;
         case 16:
            this.bitField |= 2;
            this.sequence = input.c();
            break;
         case 24:
            this.bitField |= 4;
            this.endTime = input.b();
            break;
         case 32:
            this.bitField |= 8;
            this.duration = input.b();
            break;
         case 42:
            this.bitField |= 16;
            this.extra = input.d();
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
      return this.parseFields(input);
   }

   @Override
   public final com.google.b.a.i b() {
      return this.copyState();
   }

   @Override
   public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.parseFields(input);
   }

   @Override
   public final com.google.b.a.b_2 c() {
      return this.copyState();
   }

   @Override
   public final Object clone() {
      return this.copyState();
   }

   public final SessionRecord buildUnchecked() {
      // Presence starts at 1 and is cleared when the start time is missing. Builder bits 1 | 8 |
      // 16 (start time, duration, extra) produce record bits 25.
      int presentBits = 1;
      SessionRecord result = new SessionRecord('\0');
      int bits = this.bitField;
      if((bits & 1) != 1) {
         presentBits = 0;
      }

      result.startTime = this.startTime;
      if((bits & 2) == 2) {
         presentBits |= 2;
      }

      result.sequence = this.sequence;
      if((bits & 4) == 4) {
         presentBits |= 4;
      }

      result.endTime = this.endTime;
      if((bits & 8) == 8) {
         presentBits |= 8;
      }

      result.duration = this.duration;
      if((bits & 16) == 16) {
         presentBits |= 16;
      }

      result.extra = this.extra;
      result.bitField = presentBits;
      return result;
   }

   public final SessionRecordBuilder mergeFrom(SessionRecord other) {
      // Fields absent in the other record keep their current values. Present ones overwrite them
      // outright, with no nested merge, because none of the five is a message.
      if(other != SessionRecord.getDefaultInstance()) {
         if(other.hasStartTime()) {
            long otherStartTime = other.getStartTime();
            this.bitField |= 1;
            this.startTime = otherStartTime;
         }

         if(other.hasSequence()) {
            int otherSequence = other.getSequence();
            this.bitField |= 2;
            this.sequence = otherSequence;
         }

         if(other.hasEndTime()) {
            long otherEndTime = other.getEndTime();
            this.bitField |= 4;
            this.endTime = otherEndTime;
         }

         if(other.hasDuration()) {
            long otherDuration = other.getDuration();
            this.bitField |= 8;
            this.duration = otherDuration;
         }

         if(other.hasExtra()) {
            com.google.b.a.c_2 otherExtra = other.getExtra();
            // Keeps a null from being stored under a set bit 16.
            if(otherExtra == null) {
               throw new NullPointerException();
            }

            this.bitField |= 16;
            this.extra = otherExtra;
         }
      }

      return this;
   }
}
