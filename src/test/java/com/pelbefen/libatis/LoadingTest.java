/*
 * Tests loading the native library: what testC prints before and after set_JNIEnv, the one install
 * path that set_JNIEnv, IS_Atis and AtisInstance all read and write, and the values of
 * libatisConstants.
 */
package com.pelbefen.libatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

class LoadingTest {
  static {
    System.loadLibrary("atis");
  }

  static final int JNI_VERSION_1_8 = 0x00010008;

  /** The second JVM: testC before and after set_JNIEnv(args) */
  public static void main(String[] args) {
    // This runs in its own JVM, so the first testC sees no environment left by an earlier
    // set_JNIEnv.
    libatis.testC();
    // Integer.decode accepts both the hex 0x00010008 and the decimal 12345.
    libatis.set_JNIEnv(Integer.decode(args[0]), args[1]);
    libatis.testC();
  }

  @Test
  void testCSaysWhatSetJNIEnvKept() throws Exception {
    String out = Harness.java(Map.of(), "com.pelbefen.libatis.LoadingTest", "0x00010008", "/some/dir");
    String[] lines = out.split("\n");
    assertTrue(lines[0].contains("no JNI environment kept"), out);
    assertTrue(lines[1].contains("0x00010008") && lines[1].contains("accepted") && lines[1].contains("/some/dir"), out);

    out = Harness.java(Map.of(), "com.pelbefen.libatis.LoadingTest", "12345", "/some/dir");
    // A version that is refused is printed as eight hex digits.
    assertTrue(out.contains(String.format("0x%08x", 12345)) && out.contains("refused"), out);
  }

  @Test
  void installPath() {
    // set_JNIEnv also sets the install path that both classes read back.
    libatis.set_JNIEnv(JNI_VERSION_1_8, "/some/dir");
    assertEquals("/some/dir", IS_Atis.get_install_path());
    assertEquals("/some/dir", AtisInstance.get_install_path());
    IS_Atis.set_install_path("/other/dir");
    assertEquals("/other/dir", IS_Atis.get_install_path());
    assertEquals("/other/dir", AtisInstance.get_install_path());
    new IS_Atis().delete();
  }

  @Test
  void constants() {
    assertEquals(26, libatisConstants.N_BIASES);
    assertEquals("IDAC18.txt", libatisConstants.IDAC18_FILE);
    assertEquals("VDAC18.txt", libatisConstants.VDAC18_FILE);
    assertEquals("IDAC33.txt", libatisConstants.IDAC33_FILE);
    assertEquals("VDAC33.txt", libatisConstants.VDAC33_FILE);
    assertEquals(1048576, libatisConstants.DEFAULT_BUFFER_SIZE);
    assertEquals(1, AtisInstance.ERROR_FifoOverflow);
  }
}
