package com.pelbefen.libatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelbefen.libatis.AtisInstance.Event;
import java.util.Map;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventsTest {
  static {
    System.loadLibrary("atis");
  }

  AtisInstance camera;
  int[] n = new int[1];
  Event first = new Event(), last = new Event();

  @BeforeEach
  void open() {
    camera = Harness.open("");
  }

  /** Polls, decodes and returns the event count; first and last hold the first and last event */
  int poll() {
    camera.poll_buffer();
    // decode_buffer puts the event count in n[0]; events_remain_from_to then fills the first and
    // last decoded events.
    camera.decode_buffer(n);
    camera.events_remain_from_to(first, last);
    return n[0];
  }

  static void assertEvent(long tAbs, long tCurr, long type, long p, long x, long y, Event e) {
    assertEquals(tAbs + " " + tCurr + " " + type + " " + p + " " + x + " " + y,
        e.getT_abs() + " " + e.getT_curr() + " " + e.getType() + " " + e.getP() + " " + e.getX() + " " + e.getY());
  }

  @Test
  void readAndDecode() {
    camera.reset_ts();
    camera.start();
    int bytes = camera.poll_buffer();
    // 4 × 241 gives 964 bytes.
    assertEquals(4 * (1 + 240), bytes);  // a time-high word, then an event per row
    camera.get_data(n);
    assertEquals(bytes, n[0]);
    byte[] data = new byte[2000];
    assertEquals(bytes, camera.get_buf_java(data));
    // Words are little-endian, so byte 3 is the top byte of the time-high word.
    assertEquals(0xE0, data[3] & 0xFF);
    // The second word is the first event: time 100 in its low bits and bit 18 set, decoded below
    // as x 1, y 0.
    assertEquals(1 << 18 | 100, (data[4] & 0xFF) | (data[5] & 0xFF) << 8 | (data[6] & 0xFF) << 16 | (data[7] & 0xFF) << 24);
    // get_buf_java copies no more than the array holds.
    assertEquals(16, camera.get_buf_java(new byte[16]));

    Event e = camera.decode_buffer(n);
    assertEquals(240, n[0]);
    assertEvent(100, 100, 0, 0, 1, 0, e);
    camera.events_remain_from_to(first, last);
    assertEvent(100, 100, 0, 0, 1, 0, first);
    assertEvent(100, 100, 0, 0, 1, 239, last);

    for (int step = 2; step <= 11; step++)
      poll();
    // t_curr keeps only the low 10 bits, so 1100 & 0x3FF is 76, while t_abs keeps 1100.
    assertEvent(1100, 1100 & 0x3FF, 0, 0, 11, 0, first);

    camera.stop();
    assertEquals(0, camera.poll_buffer());
    // With nothing polled, decode_buffer returns null and sets the count to 0.
    assertNull(camera.decode_buffer(n));
    assertEquals(0, n[0]);
  }

  @Test
  void polarityAndRegionOfInterest() {
    camera.start();
    camera.change_polarity();
    assertEquals(240, poll());
    assertEquals(1, first.getP());
    camera.change_polarity();
    poll();
    assertEquals(0, first.getP());

    camera.set_ROI_parameters(10, 19);
    camera.program_ROI();
    camera.set_ROI_TD(true);
    // Rows 10 to 19 inclusive give 10 events; inverted, the other 230 rows pass.
    assertEquals(10, poll());
    assertEquals(10, first.getY());
    assertEquals(19, last.getY());
    camera.set_roi_TD_inv(true);
    assertEquals(230, poll());
    assertEquals(0, first.getY());
    assertEquals(239, last.getY());
  }

  @Test
  void snapshot() {
    camera.make_snapshot();
    // A snapshot gives one type-1 event per pixel of the 304 × 240 array, all at time 0.
    assertEquals(304 * 240, poll());
    assertEvent(0, 0, 1, 0, 0, 0, first);
    assertEvent(0, 0, 1, 0, 303, 239, last);

    camera.set_ROI_parameters(100, 101);
    camera.program_ROI();
    camera.set_ROI_APS(true);
    camera.make_snapshot();
    assertEquals(304 * 2, poll());
    assertEquals(100, first.getY());
    assertEquals(101, last.getY());
  }

  @Test
  void fifoOverflowAndBufferSize() {
    for (int i = 0; i < 4; i++)
      camera.make_snapshot();
    camera.poll_buffer();
    // Four queued snapshots overflow the FIFO, and the next poll reports it.
    assertEquals(AtisInstance.ERROR_FifoOverflow, camera.get_last_err());
    camera.reset_fifo();
    assertEquals(0, camera.get_last_err());
    // reset_fifo clears the error and discards the queued data.
    assertEquals(0, camera.poll_buffer());
    assertEquals(0, camera.get_last_err());

    camera.make_snapshot();
    camera.allocate_buffer(64);
    assertEquals(64, camera.poll_buffer());
    camera.allocate_buffer();
    // A 64-byte buffer caps one poll at 64 bytes; the default size then returns the rest of the
    // snapshot.
    assertEquals(304 * 240 * 4 - 64, camera.poll_buffer());
  }

  /** A time-high broadcast from Java reaches the instance's clock */
  @Test
  void timeStampListeners() {
    AtisInstance.add_listener(null);
    AtisInstance.remove_listener(null);
    camera.reset_ts();
    camera.start();
    poll();
    AtisInstance.call_listener_timestamp_high(7);
    poll();
    // The broadcast 7 becomes the upper time bits: 7 << 10 | 200 = 7368 on the second poll.
    assertEvent(7 << 10 | 200, 200, 0, 0, 2, 0, first);
  }

  @Test
  void example() throws Exception {
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
        "-cp", "target/classes", "-d", "target/examples", "examples/ReadEvents.java"));
    String out = Harness.java(Map.of(), "ReadEvents");
    assertTrue(out.contains("GetEnv accepted it"), out);
    assertTrue(out.contains("poll 2: 960 bytes, 240 events, first (t=300 us, x=3, y=0, p=0, type=0)"), out);
  }
}
