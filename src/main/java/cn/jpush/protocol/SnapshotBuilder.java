/*
 * Builds a Container from two nested messages, a SyncRecord kept in location and an Envelope2 kept
 * in packet. Presence bits 1 and 2 map straight to the container's header and body bits.
 * mergeFields reads input and folds a repeated nested field into any earlier one. buildChecked
 * throws the unchecked exception when the container reports itself incomplete, while buildParsed
 * wraps the same failure in the checked parse exception.
 */
package cn.jpush.protocol;

public final class SnapshotBuilder extends com.google.b.a.i {
   private int bitField;
   private SyncRecord location = SyncRecord.getDefaultInstance();
   private Envelope2 packet = Envelope2.getDefaultInstance();

   SnapshotBuilder() {
   }

   /**
    * Package-level entry that forwards to buildParsed.
    */
   static Container access$3000(SnapshotBuilder builder) throws com.google.b.a.j {
      return buildParsed(builder);
   }

   /**
    * Package-level factory that returns an empty builder.
    */
   static SnapshotBuilder access$3100() {
      return new SnapshotBuilder();
   }

   // A missing required field is reported as a parse error here.
   static Container buildParsed(SnapshotBuilder builder) throws com.google.b.a.j {
      Container result = builder.buildUnchecked();
      if(!result.isInitialized()) {
         com.google.b.a.m uninitialized = new com.google.b.a.m();
         throw new com.google.b.a.j(uninitialized.getMessage());
      }

      return result;
   }

   private SnapshotBuilder mergeFields(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // Tag 10 is field 1 length-delimited. An earlier SyncRecord is loaded into the new
            // builder first, so the two occurrences merge instead of the later one replacing the
            // earlier.
            SyncRecordBuilder recordBuilder = SyncRecord.newBuilder();
            if((this.bitField & 1) == 1) {
               recordBuilder.mergeFrom(this.location);
            }

            input.a(recordBuilder, registry);
            this.setEndpoint(recordBuilder.buildPartial());
            break;
         case 18:
            // Tag 18 is field 2 length-delimited, handled the same way for the Envelope2 body.
            MessageBuilder messageBuilder = Envelope2.newBuilder();
            if((this.bitField & 2) == 2) {
               messageBuilder.mergeFrom(this.packet);
            }

            input.a(messageBuilder, registry);
            this.setLocation(messageBuilder.buildPartial());
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   /**
    * Copies through a built container into a fresh builder. The copy starts with bitField 0, so
    * both branches below take the else path, and the copy holds the same header and body objects
    * as this builder.
    */
   private SnapshotBuilder copyState() {
      SnapshotBuilder copy = new SnapshotBuilder();
      Container built = this.buildUnchecked();
      if(built != Container.getDefaultInstance()) {
         if(built.hasHeader()) {
            SyncRecord header = built.getHeader();
            if((copy.bitField & 1) == 1 && copy.location != SyncRecord.getDefaultInstance()) {
               copy.location = SyncRecord.toBuilder(copy.location).mergeFrom(header).buildPartial();
            } else {
               copy.location = header;
            }

            copy.bitField |= 1;
         }

         if(built.hasBody()) {
            Envelope2 body = built.getBody();
            if((copy.bitField & 2) == 2 && copy.packet != Envelope2.getDefaultInstance()) {
               copy.packet = Envelope2.newBuilder(copy.packet).mergeFrom(body).buildPartial();
            } else {
               copy.packet = body;
            }

            copy.bitField |= 2;
            return copy;
         }
      }

      return copy;
   }

   @Override
   public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.mergeFields(input, registry);
   }

   @Override
   public final com.google.b.a.i b() {
      return this.copyState();
   }

   @Override
   public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.mergeFields(input, registry);
   }

   final Container buildUnchecked() {
      // Only bits 1 and 2 carry over. For builder bits 2 the container gets bits 2 and keeps the
      // default SyncRecord in its header.
      int presentBits = 1;
      Container result = new Container('\0');
      int bits = this.bitField;
      if((bits & 1) != 1) {
         presentBits = 0;
      }

      result.header = this.location;
      if((bits & 2) == 2) {
         presentBits |= 2;
      }

      result.body = this.packet;
      result.bitField = presentBits;
      return result;
   }

   @Override
   public final com.google.b.a.b_2 c() {
      return this.copyState();
   }

   /**
    * Stores the SyncRecord used as the container header and sets bit 1. Null is rejected, so
    * location never holds null.
    */
   public final SnapshotBuilder setEndpoint(SyncRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.location = value;
         this.bitField |= 1;
         return this;
      }
   }

   /**
    * Stores the Envelope2 used as the container body and sets bit 2. Null is rejected, so packet
    * never holds null.
    */
   public final SnapshotBuilder setLocation(Envelope2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.packet = value;
         this.bitField |= 2;
         return this;
      }
   }

   @Override
   public final Object clone() {
      return this.copyState();
   }

   public final Container buildChecked() {
      Container result = this.buildUnchecked();
      if(!result.isInitialized()) {
         throw new com.google.b.a.m();
      } else {
         return result;
      }
   }
}
