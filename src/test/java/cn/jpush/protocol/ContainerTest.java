/*
 * Tests the Container wire format: an encode and decode round trip that keeps the header, nested
 * repeated items and absent optional fields. A second test checks that truncated prefixes of the
 * encoding, and a tag with an invalid wire type, are refused with j.
 */
package cn.jpush.protocol;

import static org.junit.Assert.*;

import com.google.b.a.j;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ContainerTest {
  /**
   * The offset is negative, so the round trip also covers a negative field value.
   */
  private final SyncRecord header = SyncRecord.newBuilder().setSequence(7).setTimestamp(1500000000123L).setOffset(-3).build();

  private Container sample() {
    // The second item sets only code, so the round trip can check that its unset start time reads
    // as absent.
    MetricGroup meta = MetricGroup.newBuilder()
        .addItems(SessionRecord2.newBuilder().setStartTime(10).setEndTime(25).setCode(200).build())
        .addItems(SessionRecord2.newBuilder().setCode(404).build()).build();
    // 1L << 40 is 1099511627776, beyond 32 bits, so the samples need full 64-bit encoding.
    Statistics status = Statistics.newBuilder().setCount(3).addAllItems(Arrays.asList(5L, 6L, 1L << 40)).build();
    Envelope2 body = Envelope2.newBuilder().setMeta(meta).setStatus(status).build();
    return Container.newBuilder().setEndpoint(header).setLocation(body).buildChecked();
  }

  @Test
  public void roundTripKeepsHeaderAndNestedRepeatedBody() throws Exception {
    Container back = Container.parseFrom(sample().toByteArray());
    assertEquals(7, back.getHeader().getSequence());
    assertEquals(1500000000123L, back.getHeader().getTimestamp());
    assertEquals(-3, back.getHeader().getOffset());
    assertFalse(back.getHeader().hasFlags());
    List items = back.getBody().getMeta().getItemsList();
    assertEquals(2, items.size());
    assertEquals(25, ((SessionRecord2) items.get(0)).getEndTime());
    assertEquals(200, ((SessionRecord2) items.get(0)).getCode());
    assertFalse(((SessionRecord2) items.get(1)).hasStartTime());
    assertEquals(404, ((SessionRecord2) items.get(1)).getCode());
    assertEquals(3, back.getBody().getStatus().getCount());
    // samples is read as a field, with no getter, and must keep both the order and the values.
    assertEquals(Arrays.asList(5L, 6L, 1L << 40), back.getBody().getStatus().samples);
    assertFalse(back.getBody().hasRoute());
  }

  @Test
  public void truncatedOrMalformedBytesAreRefused() {
    byte[] bytes = sample().toByteArray();
    // The prefix of length headerEnd is the one cut the loop allows to parse; every other length
    // from 1 to one short of the full encoding must throw j.
    int headerEnd = 2 + header.ac();
    for (int n = 1; n < bytes.length; n++) {
      if (n == headerEnd) continue;
      try {
        Container.parseFrom(Arrays.copyOf(bytes, n));
        fail("accepted " + n + " of " + bytes.length + " bytes");
      } catch (j expected) {
      }
    }
    try {
      // 0x0f is a tag for field 1 with wire type 7 (its low three bits are 111), and no protobuf
      // wire type has the value 7.
      Container.parseFrom(new byte[] {0x0f});
      fail("accepted wire type 7");
    } catch (j expected) {
    }
  }
}
