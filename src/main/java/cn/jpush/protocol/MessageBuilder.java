/*
 * Builds Envelope2 messages one field at a time. Each of the twenty-six setters stores one
 * sub-message and sets one bit of bitField. mergeFrom(Envelope2) folds another message's present
 * fields into the current ones. mergeFromStream fills fields from the input object it is given and
 * stores each result through the same setters. buildPartial copies all twenty-six references and
 * the presence bits into a new Envelope2, and build adds an isInitialized check on top of that.
 * copyPartial, clone and the overridden b and c methods create an independent builder by running
 * buildPartial and then mergeFrom on a fresh instance.
 */
package cn.jpush.protocol;

/**
 * The builder is mutable and has no synchronization. A fresh instance holds a default instance in
 * every field and zero in bitField, so building it at once gives an Envelope2 with no presence
 * bits.
 */
public final class MessageBuilder extends com.google.b.a.i {
   /**
    * Holds one presence bit per field, in declaration order: bit value 1 for header up to 33554432
    * (two to the 25th) for profile. Only the setters and mergeFrom set bits, and no code here ever
    * clears one.
    */
   private int bitField;
   /**
    * Field names do not match the setters or output fields. For example, header is written by
    * setTitle and copied to result.title, and extra is written by setAuthor and copied to
    * result.author. Use the setter comments below as the mapping.
    */
   private Entry header;
   private Token body;
   private Record extra;
   private ReportRecord meta;
   private Envelope stats;
   private Timestamp config;
   private Header2 session;
   private Detail token;
   private Timestamp2 location;
   private Statistics network;
   private Index battery;
   private Packet screen;
   private TrafficRecord app;
   private MetricGroup system;
   private SessionRecord display;
   private Sample device;
   private IdList2 audio;
   private IdList state;
   private NamedValue codec;
   private Credential video;
   private SpanRecord camera;
   private Range sensor;
   private RangeRecord storage;
   private Interval account;
   private CounterRecord user;
   private Counter profile;

   MessageBuilder() {
      // Every field starts at its type's default instance rather than null. buildPartial copies
      // each field whether or not its bit is set, so an unset field reaches the Envelope2 as that
      // default object.
      this.header = Entry.getDefaultInstance();
      this.body = Token.getDefaultInstance();
      this.extra = Record.getDefaultInstance();
      this.meta = ReportRecord.getDefaultInstance();
      this.stats = Envelope.getDefaultInstance();
      this.config = Timestamp.getDefaultInstance();
      this.session = Header2.getDefaultInstance();
      this.token = Detail.getDefaultInstance();
      this.location = Timestamp2.getDefaultInstance();
      this.network = Statistics.getDefaultInstance();
      this.battery = Index.getDefaultInstance();
      this.screen = Packet.getDefaultInstance();
      this.app = TrafficRecord.getDefaultInstance();
      this.system = MetricGroup.getDefaultInstance();
      this.display = SessionRecord.getDefaultInstance();
      this.device = Sample.getDefaultInstance();
      this.audio = IdList2.getDefaultInstance();
      this.state = IdList.getDefaultInstance();
      this.codec = NamedValue.getDefaultInstance();
      this.video = Credential.getDefaultInstance();
      this.camera = SpanRecord.getDefaultInstance();
      this.sensor = Range.getDefaultInstance();
      this.storage = RangeRecord.getDefaultInstance();
      this.account = Interval.getDefaultInstance();
      this.user = CounterRecord.getDefaultInstance();
      this.profile = Counter.getDefaultInstance();
   }

   /**
    * Static factory for the package-private constructor. It returns a new builder with every field
    * at its default and bitField at zero.
    */
   static MessageBuilder access$3000() {
      return new MessageBuilder();
   }

   /**
    * Stores into header and sets bit 1; buildPartial copies header to result.title. A null
    * argument throws NullPointerException before any field or bit changes, so a failed call leaves
    * the builder as it was.
    */
   public final MessageBuilder setTitle(Entry value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.header = value;
         this.bitField |= 1;
         return this;
      }
   }

   /**
    * Stores into body and sets bit 2, which buildPartial copies to result.body. Null throws before
    * anything is assigned.
    */
   public final MessageBuilder setBody(Token value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.body = value;
         this.bitField |= 2;
         return this;
      }
   }

   /**
    * Stores into extra and sets bit 4, which becomes result.author. Null is rejected before the
    * field or the bit is touched.
    */
   public final MessageBuilder setAuthor(Record value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.extra = value;
         this.bitField |= 4;
         return this;
      }
   }

   /**
    * Stores into meta and sets bit 8, which becomes result.timestamp. A null value throws and
    * leaves the old value in place.
    */
   public final MessageBuilder setTimestamp(ReportRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.meta = value;
         this.bitField |= 8;
         return this;
      }
   }

   /**
    * Stores into stats and sets bit 16, which becomes result.location. Calling it again replaces
    * the value outright; merging happens only in mergeFrom and mergeFromStream.
    */
   public final MessageBuilder setLocation(Envelope value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.stats = value;
         this.bitField |= 16;
         return this;
      }
   }

   /**
    * Stores into config and sets bit 32, which becomes result.tags. Null is rejected before any
    * change.
    */
   public final MessageBuilder setTags(Timestamp value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.config = value;
         this.bitField |= 32;
         return this;
      }
   }

   /**
    * Stores into session and sets bit 64, which becomes result.extra. Null throws
    * NullPointerException with the builder unchanged.
    */
   public final MessageBuilder setExtra(Header2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.session = value;
         this.bitField |= 64;
         return this;
      }
   }

   /**
    * Stores into token and sets bit 128, which becomes result.source. A repeated call simply
    * overwrites the earlier value.
    */
   public final MessageBuilder setSource(Detail value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.token = value;
         this.bitField |= 128;
         return this;
      }
   }

   /**
    * Stores into location and sets bit 256, which becomes result.version rather than
    * result.location. Null throws before assignment.
    */
   public final MessageBuilder setVersion(Timestamp2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.location = value;
         this.bitField |= 256;
         return this;
      }
   }

   /**
    * Stores into network and sets bit 512, which becomes result.status. Null leaves the builder
    * unchanged.
    */
   public final MessageBuilder setStatus(Statistics value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.network = value;
         this.bitField |= 512;
         return this;
      }
   }

   /**
    * Stores into battery and sets bit 1024, which becomes result.owner. Null throws before the bit
    * is set.
    */
   public final MessageBuilder setOwner(Index value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.battery = value;
         this.bitField |= 1024;
         return this;
      }
   }

   /**
    * Stores into screen and sets bit 2048, which becomes result.summary. Null is rejected with no
    * change.
    */
   public final MessageBuilder setSummary(Packet value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.screen = value;
         this.bitField |= 2048;
         return this;
      }
   }

   /**
    * Stores into app and sets bit 4096, which becomes result.attachments. A second call overwrites
    * without merging.
    */
   public final MessageBuilder setAttachments(TrafficRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.app = value;
         this.bitField |= 4096;
         return this;
      }
   }

   /**
    * Stores into system and sets bit 8192, which becomes result.meta. Null throws
    * NullPointerException first.
    */
   public final MessageBuilder setMeta(MetricGroup value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.system = value;
         this.bitField |= 8192;
         return this;
      }
   }

   /**
    * Stores into display and sets bit 16384, which becomes result.stamp. Null leaves both the
    * field and bitField as they were.
    */
   public final MessageBuilder setStamp(SessionRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.display = value;
         this.bitField |= 16384;
         return this;
      }
   }

   /**
    * Stores into device and sets bit 32768, which becomes result.route rather than result.device.
    * Null throws before assignment.
    */
   public final MessageBuilder setRoute(Sample value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.device = value;
         this.bitField |= 32768;
         return this;
      }
   }

   /**
    * Stores into audio and sets bit 65536, which becomes result.priority. Null is rejected.
    */
   public final MessageBuilder setPriority(IdList2 value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.audio = value;
         this.bitField |= 65536;
         return this;
      }
   }

   /**
    * Stores into state and sets bit 131072, which becomes result.flags. Null throws with the
    * builder untouched.
    */
   public final MessageBuilder setFlags(IdList value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.state = value;
         this.bitField |= 131072;
         return this;
      }
   }

   /**
    * Stores into codec and sets bit 262144, which becomes result.config. Null throws before any
    * change.
    */
   public final MessageBuilder setConfig(NamedValue value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.codec = value;
         this.bitField |= 262144;
         return this;
      }
   }

   /**
    * Stores into video and sets bit 524288, which becomes result.scope. A repeated call replaces
    * the value.
    */
   public final MessageBuilder setScope(Credential value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.video = value;
         this.bitField |= 524288;
         return this;
      }
   }

   /**
    * Stores into camera and sets bit 1048576, which becomes result.limits. Null throws first.
    */
   public final MessageBuilder setLimits(SpanRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.camera = value;
         this.bitField |= 1048576;
         return this;
      }
   }

   /**
    * Stores into sensor and sets bit 2097152, which becomes result.quota. Null leaves the builder
    * unchanged.
    */
   public final MessageBuilder setQuota(Range value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.sensor = value;
         this.bitField |= 2097152;
         return this;
      }
   }

   /**
    * Stores into storage and sets bit 4194304, which becomes result.region. Null is rejected
    * before assignment.
    */
   public final MessageBuilder setRegion(RangeRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.storage = value;
         this.bitField |= 4194304;
         return this;
      }
   }

   /**
    * Stores into account and sets bit 8388608, which becomes result.device. Null throws
    * NullPointerException.
    */
   public final MessageBuilder setDevice(Interval value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.account = value;
         this.bitField |= 8388608;
         return this;
      }
   }

   /**
    * Stores into user and sets bit 16777216, which becomes result.header. Null leaves the field
    * and bit as they were.
    */
   public final MessageBuilder setHeader(CounterRecord value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.user = value;
         this.bitField |= 16777216;
         return this;
      }
   }

   /**
    * Stores into profile and sets bit 33554432, the highest bit used, which becomes
    * result.trailer. Null throws before any change.
    */
   public final MessageBuilder setTrailer(Counter value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.profile = value;
         this.bitField |= 33554432;
         return this;
      }
   }

   // Fields already set here are merged with the other message's; unset ones are replaced.
   public final MessageBuilder mergeFrom(Envelope2 other) {
      // This is an identity comparison. Passing the shared default instance returns at once, but
      // an equal-looking message that is a different object still runs every has-check below.
      if(other != Envelope2.getDefaultInstance()) {
         Entry titleValue;
         if(other.hasTitle()) {
            titleValue = other.getTitle();
            // Merging happens only when the bit is set and the current value is not the default
            // instance itself. If header was set to the default instance, titleValue replaces it
            // outright. If header holds a set, non-default A, the result is a new Entry built from
            // A merged with titleValue.
            if((this.bitField & 1) == 1 && this.header != Entry.getDefaultInstance()) {
               this.header = Entry.newBuilder(this.header).mergeFrom(titleValue).buildPartial();
            } else {
               this.header = titleValue;
            }

            // The bit is set after either branch, so a field present in the other message always
            // counts as present here afterwards.
            this.bitField |= 1;
         }

         Token bodyValue;
         if(other.hasBody()) {
            bodyValue = other.getBody();
            // This and every later block repeat the title pattern: merge through a nested builder
            // when this field is set and non-default, otherwise take the other message's object by
            // reference, then set the field's bit.
            if((this.bitField & 2) == 2 && this.body != Token.getDefaultInstance()) {
               this.body = Token.newBuilder(this.body).mergeFrom(bodyValue).buildPartial();
            } else {
               this.body = bodyValue;
            }

            this.bitField |= 2;
         }

         Record authorValue;
         if(other.hasAuthor()) {
            authorValue = other.getAuthor();
            if((this.bitField & 4) == 4 && this.extra != Record.getDefaultInstance()) {
               this.extra = Record.newBuilder(this.extra).mergeFrom(authorValue).buildPartial();
            } else {
               this.extra = authorValue;
            }

            this.bitField |= 4;
         }

         ReportRecord timestampValue;
         if(other.hasTimestamp()) {
            timestampValue = other.getTimestamp();
            if((this.bitField & 8) == 8 && this.meta != ReportRecord.getDefaultInstance()) {
               this.meta = ReportRecord.newBuilder(this.meta).mergeFrom(timestampValue).buildPartial();
            } else {
               this.meta = timestampValue;
            }

            this.bitField |= 8;
         }

         Envelope locationValue;
         if(other.hasLocation()) {
            locationValue = other.getLocation();
            if((this.bitField & 16) == 16 && this.stats != Envelope.getDefaultInstance()) {
               this.stats = Envelope.newBuilder(this.stats).mergeFrom(locationValue).buildPartial();
            } else {
               this.stats = locationValue;
            }

            this.bitField |= 16;
         }

         Timestamp tagsValue;
         if(other.hasTags()) {
            tagsValue = other.getTags();
            if((this.bitField & 32) == 32 && this.config != Timestamp.getDefaultInstance()) {
               this.config = Timestamp.newBuilder(this.config).mergeFrom(tagsValue).buildPartial();
            } else {
               this.config = tagsValue;
            }

            this.bitField |= 32;
         }

         Header2 extraValue;
         if(other.hasExtra()) {
            extraValue = other.getExtra();
            if((this.bitField & 64) == 64 && this.session != Header2.getDefaultInstance()) {
               this.session = Header2.newBuilder(this.session).mergeFrom(extraValue).buildPartial();
            } else {
               this.session = extraValue;
            }

            this.bitField |= 64;
         }

         Detail sourceValue;
         if(other.hasSource()) {
            sourceValue = other.getSource();
            if((this.bitField & 128) == 128 && this.token != Detail.getDefaultInstance()) {
               this.token = Detail.newBuilder(this.token).mergeFrom(sourceValue).buildPartial();
            } else {
               this.token = sourceValue;
            }

            this.bitField |= 128;
         }

         Timestamp2 versionValue;
         if(other.hasVersion()) {
            versionValue = other.getVersion();
            if((this.bitField & 256) == 256 && this.location != Timestamp2.getDefaultInstance()) {
               this.location = Timestamp2.newBuilder(this.location).mergeFrom(versionValue).buildPartial();
            } else {
               this.location = versionValue;
            }

            this.bitField |= 256;
         }

         Statistics statusValue;
         if(other.hasStatus()) {
            statusValue = other.getStatus();
            if((this.bitField & 512) == 512 && this.network != Statistics.getDefaultInstance()) {
               this.network = Statistics.newBuilder(this.network).mergeFrom(statusValue).buildPartial();
            } else {
               this.network = statusValue;
            }

            this.bitField |= 512;
         }

         Index ownerValue;
         if(other.hasOwner()) {
            ownerValue = other.getOwner();
            if((this.bitField & 1024) == 1024 && this.battery != Index.getDefaultInstance()) {
               this.battery = Index.newBuilder(this.battery).mergeFrom(ownerValue).buildPartial();
            } else {
               this.battery = ownerValue;
            }

            this.bitField |= 1024;
         }

         Packet summaryValue;
         if(other.hasSummary()) {
            summaryValue = other.getSummary();
            if((this.bitField & 2048) == 2048 && this.screen != Packet.getDefaultInstance()) {
               this.screen = Packet.newBuilder(this.screen).mergeFrom(summaryValue).buildPartial();
            } else {
               this.screen = summaryValue;
            }

            this.bitField |= 2048;
         }

         TrafficRecord attachmentsValue;
         if(other.hasAttachments()) {
            attachmentsValue = other.getAttachments();
            if((this.bitField & 4096) == 4096 && this.app != TrafficRecord.getDefaultInstance()) {
               this.app = TrafficRecord.newBuilder(this.app).mergeFrom(attachmentsValue).buildPartial();
            } else {
               this.app = attachmentsValue;
            }

            this.bitField |= 4096;
         }

         MetricGroup metaValue;
         if(other.hasMeta()) {
            metaValue = other.getMeta();
            if((this.bitField & 8192) == 8192 && this.system != MetricGroup.getDefaultInstance()) {
               this.system = MetricGroup.newBuilder(this.system).mergeFrom(metaValue).buildPartial();
            } else {
               this.system = metaValue;
            }

            this.bitField |= 8192;
         }

         SessionRecord stampValue;
         if(other.hasStamp()) {
            stampValue = other.getStamp();
            if((this.bitField & 16384) == 16384 && this.display != SessionRecord.getDefaultInstance()) {
               // The merged value is produced with buildUnchecked here, where most other blocks
               // call buildPartial.
               this.display = SessionRecord.newBuilder(this.display).mergeFrom(stampValue).buildUnchecked();
            } else {
               this.display = stampValue;
            }

            this.bitField |= 16384;
         }

         Sample routeValue;
         if(other.hasRoute()) {
            routeValue = other.getRoute();
            if((this.bitField & 32768) == 32768 && this.device != Sample.getDefaultInstance()) {
               // This block and the NamedValue block finish with build(), and the NamedValue,
               // SpanRecord and RangeRecord blocks start from toBuilder instead of newBuilder.
               this.device = Sample.newBuilder(this.device).mergeFrom(routeValue).build();
            } else {
               this.device = routeValue;
            }

            this.bitField |= 32768;
         }

         IdList2 priorityValue;
         if(other.hasPriority()) {
            priorityValue = other.getPriority();
            if((this.bitField & 65536) == 65536 && this.audio != IdList2.getDefaultInstance()) {
               this.audio = IdList2.newBuilder(this.audio).mergeFrom(priorityValue).buildPartial();
            } else {
               this.audio = priorityValue;
            }

            this.bitField |= 65536;
         }

         IdList flagsValue;
         if(other.hasFlags()) {
            flagsValue = other.getFlags();
            if((this.bitField & 131072) == 131072 && this.state != IdList.getDefaultInstance()) {
               this.state = IdList.newBuilder(this.state).mergeFrom(flagsValue).buildPartial();
            } else {
               this.state = flagsValue;
            }

            this.bitField |= 131072;
         }

         NamedValue configValue;
         if(other.hasConfig()) {
            configValue = other.getConfig();
            if((this.bitField & 262144) == 262144 && this.codec != NamedValue.getDefaultInstance()) {
               this.codec = NamedValue.toBuilder(this.codec).mergeFrom(configValue).build();
            } else {
               this.codec = configValue;
            }

            this.bitField |= 262144;
         }

         Credential scopeValue;
         if(other.hasScope()) {
            scopeValue = other.getScope();
            if((this.bitField & 524288) == 524288 && this.video != Credential.getDefaultInstance()) {
               this.video = Credential.newBuilder(this.video).mergeFrom(scopeValue).buildPartial();
            } else {
               this.video = scopeValue;
            }

            this.bitField |= 524288;
         }

         SpanRecord limitsValue;
         if(other.hasLimits()) {
            limitsValue = other.getLimits();
            if((this.bitField & 1048576) == 1048576 && this.camera != SpanRecord.getDefaultInstance()) {
               this.camera = SpanRecord.toBuilder(this.camera).mergeFrom(limitsValue).buildPartial();
            } else {
               this.camera = limitsValue;
            }

            this.bitField |= 1048576;
         }

         Range quotaValue;
         if(other.hasQuota()) {
            quotaValue = other.getQuota();
            if((this.bitField & 2097152) == 2097152 && this.sensor != Range.getDefaultInstance()) {
               this.sensor = Range.newBuilder(this.sensor).mergeFrom(quotaValue).buildPartial();
            } else {
               this.sensor = quotaValue;
            }

            this.bitField |= 2097152;
         }

         RangeRecord regionValue;
         if(other.hasRegion()) {
            regionValue = other.getRegion();
            if((this.bitField & 4194304) == 4194304 && this.storage != RangeRecord.getDefaultInstance()) {
               this.storage = RangeRecord.toBuilder(this.storage).mergeFrom(regionValue).buildPartial();
            } else {
               this.storage = regionValue;
            }

            this.bitField |= 4194304;
         }

         Interval deviceValue;
         if(other.hasDevice()) {
            deviceValue = other.getDevice();
            if((this.bitField & 8388608) == 8388608 && this.account != Interval.getDefaultInstance()) {
               this.account = Interval.newBuilder(this.account).mergeFrom(deviceValue).buildPartial();
            } else {
               this.account = deviceValue;
            }

            this.bitField |= 8388608;
         }

         CounterRecord headerValue;
         if(other.hasHeader()) {
            headerValue = other.getHeader();
            if((this.bitField & 16777216) == 16777216 && this.user != CounterRecord.getDefaultInstance()) {
               this.user = CounterRecord.newBuilder(this.user).mergeFrom(headerValue).buildPartial();
            } else {
               this.user = headerValue;
            }

            this.bitField |= 16777216;
         }

         Counter trailerValue;
         if(other.hasTrailer()) {
            trailerValue = other.getTrailer();
            if((this.bitField & 33554432) == 33554432 && this.profile != Counter.getDefaultInstance()) {
               this.profile = Counter.newBuilder(this.profile).mergeFrom(trailerValue).buildPartial();
            } else {
               this.profile = trailerValue;
            }

            // Bit 33554432 is the last of the twenty-six handled, matching the last setter.
            this.bitField |= 33554432;
         }
      }

      // Returning this allows chained calls, and also covers the early exit when other is the
      // default instance.
      return this;
   }

   // Reads tagged fields until the end of input (tag 0) or a field that cannot be skipped.
   private MessageBuilder mergeFromStream(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      // Loops until a case returns. Each case value is a multiple of eight plus two, from 10 up to
      // 290. Values with no case, such as 138, 170, 178 or any from 194 to 242, fall through to
      // default.
      while(true) {
         // Each pass takes one int from input and dispatches on it. A value of 0 ends the method
         // with whatever has been merged so far.
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            // The nested builder is seeded from header only when bit 1 is set. If the same case
            // value appears twice, the second pass starts from the first pass's result rather than
            // from an empty value.
            EntryBuilder titleBuilder = Entry.newBuilder();
            if((this.bitField & 1) == 1) {
               titleBuilder.mergeFrom(this.header);
            }

            // The seeded builder is handed to input.a together with registry. The built result
            // then goes through setTitle, which sets bit 1, so later passes and buildPartial treat
            // the field as present.
            input.a(titleBuilder, registry);
            this.setTitle(titleBuilder.buildPartial());
            break;
         case 18:
            // Every later case repeats this shape: seed from the current value if its bit is set,
            // pass the builder to input.a, then store the result through the matching setter. For
            // example, 18 goes to setBody and 290 goes to setTrailer.
            TokenBuilder bodyBuilder = Token.newBuilder();
            if((this.bitField & 2) == 2) {
               bodyBuilder.mergeFrom(this.body);
            }

            input.a(bodyBuilder, registry);
            this.setBody(bodyBuilder.buildPartial());
            break;
         case 26:
            RecordBuilder authorBuilder = Record.newBuilder();
            if((this.bitField & 4) == 4) {
               authorBuilder.mergeFrom(this.extra);
            }

            input.a(authorBuilder, registry);
            this.setAuthor(authorBuilder.buildPartial());
            break;
         case 34:
            ReportRecordBuilder timestampBuilder = ReportRecord.newBuilder();
            if((this.bitField & 8) == 8) {
               timestampBuilder.mergeFrom(this.meta);
            }

            input.a(timestampBuilder, registry);
            this.setTimestamp(timestampBuilder.buildPartial());
            break;
         case 42:
            EnvelopeBuilder locationBuilder = Envelope.newBuilder();
            if((this.bitField & 16) == 16) {
               locationBuilder.mergeFrom(this.stats);
            }

            input.a(locationBuilder, registry);
            this.setLocation(locationBuilder.buildPartial());
            break;
         case 50:
            TimestampBuilder tagsBuilder = Timestamp.newBuilder();
            if((this.bitField & 32) == 32) {
               tagsBuilder.mergeFrom(this.config);
            }

            input.a(tagsBuilder, registry);
            this.setTags(tagsBuilder.buildPartial());
            break;
         case 58:
            HeaderBuilder2 extraBuilder = Header2.newBuilder();
            if((this.bitField & 64) == 64) {
               extraBuilder.mergeFrom(this.session);
            }

            input.a(extraBuilder, registry);
            this.setExtra(extraBuilder.buildPartial());
            break;
         case 66:
            DetailBuilder sourceBuilder = Detail.newBuilder();
            if((this.bitField & 128) == 128) {
               sourceBuilder.mergeFrom(this.token);
            }

            input.a(sourceBuilder, registry);
            this.setSource(sourceBuilder.buildPartial());
            break;
         case 74:
            TimestampBuilder2 versionBuilder = Timestamp2.newBuilder();
            if((this.bitField & 256) == 256) {
               versionBuilder.mergeFrom(this.location);
            }

            input.a(versionBuilder, registry);
            this.setVersion(versionBuilder.buildPartial());
            break;
         case 82:
            RecordBuilder2 statusBuilder = Statistics.newBuilder();
            if((this.bitField & 512) == 512) {
               statusBuilder.mergeFrom(this.network);
            }

            input.a(statusBuilder, registry);
            this.setStatus(statusBuilder.buildPartial());
            break;
         case 90:
            RecordBuilder3 ownerBuilder = Index.newBuilder();
            if((this.bitField & 1024) == 1024) {
               ownerBuilder.mergeFrom(this.battery);
            }

            input.a(ownerBuilder, registry);
            this.setOwner(ownerBuilder.buildPartial());
            break;
         case 98:
            PacketBuilder summaryBuilder = Packet.newBuilder();
            if((this.bitField & 2048) == 2048) {
               summaryBuilder.mergeFrom(this.screen);
            }

            input.a(summaryBuilder, registry);
            this.setSummary(summaryBuilder.buildPartial());
            break;
         case 106:
            TrafficRecordBuilder attachmentsBuilder = TrafficRecord.newBuilder();
            if((this.bitField & 4096) == 4096) {
               attachmentsBuilder.mergeFrom(this.app);
            }

            input.a(attachmentsBuilder, registry);
            this.setAttachments(attachmentsBuilder.buildPartial());
            break;
         case 114:
            MetricGroupBuilder metaBuilder = MetricGroup.newBuilder();
            if((this.bitField & 8192) == 8192) {
               metaBuilder.mergeFrom(this.system);
            }

            input.a(metaBuilder, registry);
            this.setMeta(metaBuilder.buildPartial());
            break;
         case 122:
            SessionRecordBuilder stampBuilder = SessionRecord.newBuilder();
            if((this.bitField & 16384) == 16384) {
               stampBuilder.mergeFrom(this.display);
            }

            input.a(stampBuilder, registry);
            // This case stores buildUnchecked() where most cases store buildPartial().
            this.setStamp(stampBuilder.buildUnchecked());
            break;
         // Case 130 fills device through setRoute and finishes with build(), as does case 162 for
         // codec through setConfig.
         case 130:
            SampleBuilder routeBuilder = Sample.newBuilder();
            if((this.bitField & 32768) == 32768) {
               routeBuilder.mergeFrom(this.device);
            }

            input.a(routeBuilder, registry);
            this.setRoute(routeBuilder.build());
            break;
         case 146:
            IdListBuilder priorityBuilder = IdList2.newBuilder();
            if((this.bitField & 65536) == 65536) {
               priorityBuilder.mergeFrom(this.audio);
            }

            input.a(priorityBuilder, registry);
            this.setPriority(priorityBuilder.buildPartial());
            break;
         case 154:
            IdListBuilder2 flagsBuilder = IdList.newBuilder();
            if((this.bitField & 131072) == 131072) {
               flagsBuilder.mergeFrom(this.state);
            }

            input.a(flagsBuilder, registry);
            this.setFlags(flagsBuilder.buildPartial());
            break;
         case 162:
            NamedValueBuilder configBuilder = NamedValue.newBuilder();
            if((this.bitField & 262144) == 262144) {
               configBuilder.mergeFrom(this.codec);
            }

            input.a(configBuilder, registry);
            this.setConfig(configBuilder.build());
            break;
         // Case 186 goes to setScope and 250 goes to setLimits. The values between them, and those
         // above 162 other than 186, reach default.
         case 186:
            CredentialBuilder scopeBuilder = Credential.newBuilder();
            if((this.bitField & 524288) == 524288) {
               scopeBuilder.mergeFrom(this.video);
            }

            input.a(scopeBuilder, registry);
            this.setScope(scopeBuilder.buildPartial());
            break;
         case 250:
            SpanRecordBuilder limitsBuilder = SpanRecord.newBuilder();
            if((this.bitField & 1048576) == 1048576) {
               limitsBuilder.mergeFrom(this.camera);
            }

            input.a(limitsBuilder, registry);
            this.setLimits(limitsBuilder.buildPartial());
            break;
         case 258:
            RangeBuilder quotaBuilder = Range.newBuilder();
            if((this.bitField & 2097152) == 2097152) {
               quotaBuilder.mergeFrom(this.sensor);
            }

            input.a(quotaBuilder, registry);
            this.setQuota(quotaBuilder.buildPartial());
            break;
         case 266:
            RangeRecordBuilder regionBuilder = RangeRecord.newBuilder();
            if((this.bitField & 4194304) == 4194304) {
               regionBuilder.mergeFrom(this.storage);
            }

            input.a(regionBuilder, registry);
            this.setRegion(regionBuilder.buildPartial());
            break;
         case 274:
            IntervalBuilder deviceBuilder = Interval.newBuilder();
            if((this.bitField & 8388608) == 8388608) {
               deviceBuilder.mergeFrom(this.account);
            }

            input.a(deviceBuilder, registry);
            this.setDevice(deviceBuilder.buildPartial());
            break;
         case 282:
            CounterRecordBuilder headerBuilder = CounterRecord.newBuilder();
            if((this.bitField & 16777216) == 16777216) {
               headerBuilder.mergeFrom(this.user);
            }

            input.a(headerBuilder, registry);
            this.setHeader(headerBuilder.buildPartial());
            break;
         case 290:
            CounterBuilder trailerBuilder = Counter.newBuilder();
            if((this.bitField & 33554432) == 33554432) {
               trailerBuilder.mergeFrom(this.profile);
            }

            input.a(trailerBuilder, registry);
            this.setTrailer(trailerBuilder.buildPartial());
            break;
         default:
            // For a value with no case, the loop continues only while input.b(tag) returns true. A
            // false result returns the builder with every field merged so far kept.
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   /**
    * The new builder starts with bitField zero, so mergeFrom takes each present field from the
    * partial Envelope2 by reference. The copy gets its own bitField, but both builders share the
    * same sub-message objects.
    */
   private MessageBuilder copyPartial() {
      return (new MessageBuilder()).mergeFrom(this.buildPartial());
   }

   @Override
   public final com.google.b.a.b_2 a(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.mergeFromStream(input, registry);
   }

   @Override
   public final com.google.b.a.i b() {
      return this.copyPartial();
   }

   @Override
   public final com.google.b.a.l b(com.google.b.a.d_2 input, com.google.b.a.g registry) {
      return this.mergeFromStream(input, registry);
   }

   @Override
   public final com.google.b.a.b_2 c() {
      return this.copyPartial();
   }

   @Override
   public final Object clone() {
      return this.copyPartial();
   }

   public final Envelope2 build() {
      // buildPartial only reads the builder's fields. If the check below throws, the builder stays
      // as it was and can be fixed and built again.
      Envelope2 result = this.buildPartial();
      if(!result.isInitialized()) {
         throw new com.google.b.a.m();
      } else {
         return result;
      }
   }

   // Copies every field and carries over the presence bits of those that were set.
   public final Envelope2 buildPartial() {
      // The char argument selects an Envelope2 constructor, and result gets all its fields and
      // bits assigned below.
      Envelope2 result = new Envelope2((char)0);
      int fromBits = this.bitField;
      int toBits = 0;
      // Each bit is copied only when set, but the field reference that follows is assigned either
      // way. After setTitle and setTrailer alone, toBits is 1 + 33554432 = 33554433, and
      // result.body still holds Token's default instance.
      if((fromBits & 1) == 1) {
         toBits |= 1;
      }

      result.title = this.header;
      if((fromBits & 2) == 2) {
         toBits |= 2;
      }

      result.body = this.body;
      if((fromBits & 4) == 4) {
         toBits |= 4;
      }

      result.author = this.extra;
      if((fromBits & 8) == 8) {
         toBits |= 8;
      }

      result.timestamp = this.meta;
      if((fromBits & 16) == 16) {
         toBits |= 16;
      }

      result.location = this.stats;
      if((fromBits & 32) == 32) {
         toBits |= 32;
      }

      result.tags = this.config;
      if((fromBits & 64) == 64) {
         toBits |= 64;
      }

      result.extra = this.session;
      if((fromBits & 128) == 128) {
         toBits |= 128;
      }

      result.source = this.token;
      if((fromBits & 256) == 256) {
         toBits |= 256;
      }

      result.version = this.location;
      if((fromBits & 512) == 512) {
         toBits |= 512;
      }

      result.status = this.network;
      if((fromBits & 1024) == 1024) {
         toBits |= 1024;
      }

      result.owner = this.battery;
      if((fromBits & 2048) == 2048) {
         toBits |= 2048;
      }

      result.summary = this.screen;
      if((fromBits & 4096) == 4096) {
         toBits |= 4096;
      }

      result.attachments = this.app;
      if((fromBits & 8192) == 8192) {
         toBits |= 8192;
      }

      result.meta = this.system;
      if((fromBits & 16384) == 16384) {
         toBits |= 16384;
      }

      result.stamp = this.display;
      if((fromBits & 32768) == 32768) {
         toBits |= 32768;
      }

      result.route = this.device;
      if((fromBits & 65536) == 65536) {
         toBits |= 65536;
      }

      result.priority = this.audio;
      if((fromBits & 131072) == 131072) {
         toBits |= 131072;
      }

      result.flags = this.state;
      if((fromBits & 262144) == 262144) {
         toBits |= 262144;
      }

      result.config = this.codec;
      if((fromBits & 524288) == 524288) {
         toBits |= 524288;
      }

      result.scope = this.video;
      if((fromBits & 1048576) == 1048576) {
         toBits |= 1048576;
      }

      result.limits = this.camera;
      if((fromBits & 2097152) == 2097152) {
         toBits |= 2097152;
      }

      result.quota = this.sensor;
      if((fromBits & 4194304) == 4194304) {
         toBits |= 4194304;
      }

      result.region = this.storage;
      if((fromBits & 8388608) == 8388608) {
         toBits |= 8388608;
      }

      result.device = this.account;
      if((fromBits & 16777216) == 16777216) {
         toBits |= 16777216;
      }

      result.header = this.user;
      if((fromBits & 33554432) == 33554432) {
         toBits |= 33554432;
      }

      // Assigning references means later setter calls on the builder replace the builder's fields
      // without changing this result.
      result.trailer = this.profile;
      // Since setters and mergeFrom set only the twenty-six bits tested here, toBits always equals
      // this.bitField.
      result.bitField = toBits;
      return result;
   }
}
