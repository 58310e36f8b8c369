package com.pelbefen.libatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

class CameraTest {
  static {
    System.loadLibrary("atis");
  }

  /** The second JVM, on boards that no firmware was loaded onto yet */
  public static void main(String[] args) {
    Atis atis = new Atis();
    // With "A1,B2" the first listed board opens, but no sensor answers until the install path
    // points at stubs and open_atis_auto is used.
    AtisInstance camera = atis.open_atis("dir");
    if (camera == null) {
      System.out.println("no board");
      return;
    }
    System.out.println("opened " + camera.get_serial() + ", found " + camera.atis_found());
    IS_Atis.set_install_path("stubs");
    System.out.println("auto, found " + atis.open_atis_auto().atis_found());
  }

  @Test
  void findAndOpen() throws Exception {
    assertNotNull(new Atis().list());
    String out = Harness.java(Map.of("ATIS_BOARDS", "A1,B2"), "com.pelbefen.libatis.CameraTest");
    // An empty board list makes open_atis return null, so main prints only "no board".
    assertEquals("opened A1, found false\nauto, found true\n", out);
    out = Harness.java(Map.of("ATIS_BOARDS", ""), "com.pelbefen.libatis.CameraTest");
    assertEquals("no board\n", out);
  }

  @Test
  void loadFirmware() {
    Atis atis = new Atis();
    // A bitstream path that does not exist gives null instead of an instance.
    assertNull(atis.open_atis_flash("", "stubs/missing.bit"));
    AtisInstance camera = atis.open_atis_flash("", "stubs/atis.bit");
    assertTrue(camera.atis_found());

    IS_Atis.set_install_path("stubs");
    // With the install path set, every overload, with or without a folder, opens a board whose
    // sensor is found.
    for (AtisInstance c : new AtisInstance[] {atis.open_atis(), atis.open_atis("stubs"), atis.open_atis_flash(),
        atis.open_atis_flash("stubs"), atis.open_atis_auto(), atis.open_atis_auto("stubs")})
      assertTrue(c.atis_found());

    // auto loads nothing onto a board whose sensor answers: a load would stop it
    camera.start();
    assertTrue(atis.open_atis_auto("", "stubs/missing.bit").is_running());
  }

  @Test
  void control() {
    AtisInstance camera = Harness.open("");
    camera.start();
    camera.start_ext();
    assertTrue(camera.is_running());
    assertTrue(camera.is_ext_running());
    camera.stop();
    camera.stop_ext();
    assertFalse(camera.is_running());
    assertFalse(camera.is_ext_running());

    camera.start();
    // reset stops acquisition but keeps the sensor answering, so it does not undo the firmware
    // load.
    camera.reset();
    assertFalse(camera.is_running());
    assertTrue(camera.atis_found());
  }

  /** The stand-in's GPIO lines are looped back: the getters read what was written */
  @Test
  void gpioReadsBack() {
    AtisInstance camera = Harness.open("");
    camera.set_gpio1_value((short) 0xA5);
    camera.set_gpio2_value((short) 0x5A);
    camera.set_gpio_value(0x89ABCDEFL);
    // The two arguments set the req and ack lines, in that order.
    camera.set_gpio3_value(true, false);
    assertEquals(0xA5, camera.get_gpio1_value());
    assertEquals(0x5A, camera.get_gpio2_value());
    assertEquals(0x89ABCDEFL, camera.get_gpio_value());
    assertTrue(camera.get_gpio3_req());
    assertFalse(camera.get_gpio3_ack());
    camera.set_gpio3_value(false, true);
    assertFalse(camera.get_gpio3_req());
    assertTrue(camera.get_gpio3_ack());
  }
}
