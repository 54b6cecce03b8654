/*
 * Accumulates TrafficRecord fields from setters, from another record or from tagged input, and
 * converts them with buildPartial or the checking build. Its bitField packs two kinds of flag.
 * Bits 1, 2, 4 and 8 mark the four leading scalar fields, and bit 16 means values is an ArrayList
 * this builder owns and may change. Bits 32, 64, 128 and 256 mark extra, flags, code and level,
 * which buildPartial shifts down one place to the record's layout.
 */
package cn.jpush.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrafficRecordBuilder extends com.google.b.a.i {
   private int bitField;
   private int code;
   private com.google.b.a.c_2 extra;
   private int flags;
   private int level;
   private long endTime;
   private long startTime;
   private int sequence;
   private long duration;
   /**
    * Either a list this builder owns (bit 16 set) or one it shares with the empty list or a
    * record, which must be copied before any element is added.
    */
   private List values;

   TrafficRecordBuilder() {
      this.values = Collections.emptyList();
      this.extra = com.google.b.a.c_2.a;
   }

   private TrafficRecordBuilder copyState() {
      TrafficRecordBuilder copy = new TrafficRecordBuilder();
      return copy.mergeFrom(this.buildPartial());
   }

   /**
    * Tags are field number times 8 plus wire type: 40 is one unpacked field 5 value and 42 a
    * packed run of them, both appended to values, and 50 is field 6 length-delimited. The loop
    * ends on tag 0, or when the call on any other tag returns false.
    */
   private TrafficRecordBuilder parseFields(com.google.b.a.d_2 input) {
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
         case 40:
            this.ensureValuesMutable();
            this.values.add(Long.valueOf(input.b()));
            break;
         case 42:
            // packed form of field 5
            int limit = input.c(input.f());

            while(input.g() > 0) {
               long value = input.b();
               // Called for every element but copies only once, because the first call sets bit
               // 16.
               this.ensureValuesMutable();
               this.values.add(Long.valueOf(value));
            }

            input.d(limit);
            break;
         case 50:
            this.bitField |= 32;
            this.extra = input.d();
            break;
         case 56:
            this.bitField |= 64;
            this.flags = input.e();
            break;
         case 64:
            this.bitField |= 128;
            this.code = input.c();
            break;
         case 72:
            this.bitField |= 256;
            this.level = input.c();
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Copies on first write, so a list shared with the empty list or with a built record is never
    * changed in place. After buildPartial clears bit 16, for example, the next add copies the
    * frozen list into a new ArrayList.
    */
   private void ensureValuesMutable() {
      if((this.bitField & 16) != 16) {
         this.values = new ArrayList(this.values);
         this.bitField |= 16;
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

   public final TrafficRecord build() {
      TrafficRecord result = this.buildPartial();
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

   public final TrafficRecord buildPartial() {
      // Builder bits 1 to 8 copy across directly. Builder bits 321 (start time, flags, level)
      // become record bits 1 | 32 | 128 = 161.
      int presentBits = 1;
      TrafficRecord result = new TrafficRecord('\0');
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
      // Freezes the owned list and clears bit 16. The record and builder then share an
      // unmodifiable list, and the builder's next append copies it instead of altering the record.
      if((this.bitField & 16) == 16) {
         this.values = Collections.unmodifiableList(this.values);
         this.bitField &= -17;
      }

      result.values = this.values;
      if((bits & 32) == 32) {
         presentBits |= 16;
      }

      result.extra = this.extra;
      if((bits & 64) == 64) {
         presentBits |= 32;
      }

      result.flags = this.flags;
      if((bits & 128) == 128) {
         presentBits |= 64;
      }

      result.code = this.code;
      if((bits & 256) == 256) {
         presentBits |= 128;
      }

      result.level = this.level;
      result.bitField = presentBits;
      return result;
   }

   public final TrafficRecordBuilder mergeFrom(TrafficRecord other) {
      if(other != TrafficRecord.getDefaultInstance()) {
         if(other.hasStartTime()) {
            this.setStartTime(other.getStartTime());
         }

         if(other.hasSequence()) {
            this.setSequence(other.getSequence());
         }

         if(other.hasEndTime()) {
            this.setEndTime(other.getEndTime());
         }

         if(other.hasDuration()) {
            this.setDuration(other.getDuration());
         }

         // values has no presence bit, so emptiness decides the merge. An empty builder list takes
         // the other record's list as it is; otherwise the other record's elements are appended
         // after the current ones.
         if(!other.values.isEmpty()) {
            if(this.values.isEmpty()) {
               this.values = other.values;
               // Clearing bit 16 marks the adopted list as not owned, so a later append copies it
               // first.
               this.bitField &= -17;
            } else {
               this.ensureValuesMutable();
               this.values.addAll(other.values);
            }
         }

         if(other.hasExtra()) {
            com.google.b.a.c_2 otherExtra = other.getExtra();
            if(otherExtra == null) {
               throw new NullPointerException();
            }

            this.bitField |= 32;
            this.extra = otherExtra;
         }

         // Each remaining field present in the other record overwrites the current value, using
         // builder bits one place above the record's.
         if(other.hasFlags()) {
            int otherFlags = other.getFlags();
            this.bitField |= 64;
            this.flags = otherFlags;
         }

         if(other.hasCode()) {
            int otherCode = other.getCode();
            this.bitField |= 128;
            this.code = otherCode;
         }

         if(other.hasLevel()) {
            int otherLevel = other.getLevel();
            this.bitField |= 256;
            this.level = otherLevel;
         }
      }

      return this;
   }

   public final TrafficRecordBuilder setDuration(long value) {
      this.bitField |= 8;
      this.duration = value;
      return this;
   }

   public final TrafficRecordBuilder setEndTime(long value) {
      this.bitField |= 4;
      this.endTime = value;
      return this;
   }

   public final TrafficRecordBuilder setSequence(int value) {
      this.bitField |= 2;
      this.sequence = value;
      return this;
   }

   public final TrafficRecordBuilder setStartTime(long value) {
      this.bitField |= 1;
      this.startTime = value;
      return this;
   }
}
