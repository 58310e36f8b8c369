/*
 * Checks AtisBiases against the native library: defaults and limits, clamping of settings to
 * 0–4095, the 64-bit command each bias encodes to, a save and reload through a file, and
 * calibration read from files. Each test builds its own AtisBiases. calibration also sets the
 * static biasgen folder, which AtisBiases objects created later in the same JVM will see.
 */
package com.pelbefen.libatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelbefen.libatis.AtisBiases.Bias;
import com.pelbefen.libatis.AtisBiases.BiasMode;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BiasesTest {
  static {
    System.loadLibrary("atis");
  }

  @TempDir
  Path dir;

  @Test
  void editASet() {
    AtisBiases b = new AtisBiases();
    assertEquals(0.0, b.get(Bias.TDbiasPR));
    assertEquals(BiasMode.Auto, b.get_mode(Bias.TDbiasPR));
    assertFalse(b.is_using_internal_generator());
    assertFalse(b.is_using_calibration_data());
    assertEquals(3.3, AtisBiases.get_max(Bias.APSvrefL));
    assertEquals(1.8, AtisBiases.get_max(Bias.TDbiasPR));

    b.set(Bias.TDbiasPR, 0.9);
    assertEquals(0.9, b.get(Bias.TDbiasPR));
    // 0.9 V of the 1.8 V maximum is half of 4095, or 2047.5, which rounds to 2048. Below, 2.5 V is
    // capped at 4095 and −1 V at 0.
    assertEquals(2048, b.get_reachable_value(Bias.TDbiasPR));
    assertEquals(2048, b.get_reachable_value(Bias.TDbiasPR, null));
    b.set(Bias.TDbiasPR, 2.5);
    assertEquals(4095, b.get_reachable_value(Bias.TDbiasPR));
    b.set(Bias.TDbiasPR, -1);
    assertEquals(0, b.get_reachable_value(Bias.TDbiasPR));

    b.set_mode(Bias.TDbiasPR, BiasMode.Voltage);
    assertEquals(BiasMode.Voltage, b.get_mode(Bias.TDbiasPR));
    b.use_internal_generator(true);
    b.use_calibration_data(true);
    assertTrue(b.is_using_internal_generator());
    assertTrue(b.is_using_calibration_data());
    b.delete();
  }

  @Test
  void names() {
    assertEquals("TDbiasPR", AtisBiases.name(Bias.TDbiasPR));
    for (int i = 0; i < libatisConstants.N_BIASES; i++) {
      Bias bias = Bias.swigToEnum(i);
      // The toString of every enum constant has to parse back to the same constant, so name and
      // to_bias stay inverse across all N_BIASES.
      assertEquals(bias, AtisBiases.to_bias(bias.toString()));
    }
    assertThrows(IllegalArgumentException.class, () -> AtisBiases.to_bias("NoSuchBias"));
  }

  @Test
  void encode() {
    AtisBiases b = new AtisBiases();
    b.set(Bias.APSvrefL, 1.65);      // 3.3 V, a Voltage bias: VDAC33
    b.set(Bias.APSbiasOut, 3.3);     // 3.3 V, Current: IDAC33
    b.set(Bias.TDbiasPR, 0.45);      // 1.8 V, Current: IDAC18
    b.set_mode(Bias.CtrlbiasGB, BiasMode.Voltage);  // 1.8 V: VDAC18
    // Bits 0–11 hold the code: 0x800 for 1.65 of 3.3 V and 0x400 for 0.45 of 1.8 V. Bits 28–31
    // hold the DAC kind (VDAC33 3, IDAC33 2, VDAC18 1, IDAC18 0), and the bits from 32 up hold a
    // number of the bias's own.
    assertEquals(0x3_0000800L, b.get_encoded(Bias.APSvrefL).longValue());
    assertEquals(0x2_0000fffL | 2L << 32, b.get_encoded(Bias.APSbiasOut).longValue());
    assertEquals(0x0_0000400L | 23L << 32, b.get_encoded(Bias.TDbiasPR).longValue());
    assertEquals(0x1_0000000L | 18L << 32, b.get_encoded(Bias.CtrlbiasGB).longValue());
    b.use_internal_generator(true);
    // The internal generator adds bit 25 (0x2000000) and leaves the rest of the word unchanged.
    assertEquals(0x3_2000800L, b.get_encoded(Bias.APSvrefL).longValue());
  }

  @Test
  void fileRoundTrip() throws Exception {
    AtisBiases b = new AtisBiases();
    b.set(Bias.TDbiasRefr, 1.2345678901);
    b.set_mode(Bias.TDbiasRefr, BiasMode.Voltage);
    b.set(Bias.APSvrefH, 3.0);
    b.to_file(dir.resolve("biases.txt").toString());

    AtisBiases read = AtisBiases.from_file(dir.resolve("biases.txt").toString());
    for (int i = 0; i < libatisConstants.N_BIASES; i++) {
      Bias bias = Bias.swigToEnum(i);
      assertEquals(b.get(bias), read.get(bias), bias.toString());
      assertEquals(b.get_mode(bias), read.get_mode(bias), bias.toString());
    }
    // A file that does not exist gives null rather than an exception.
    assertNull(AtisBiases.from_file(dir.resolve("missing.txt").toString()));
  }

  /** Calibration data: relative names taken in the biasgen folder; codes and commands follow it */
  @Test
  void calibration() throws Exception {
    // Each file holds one number per bias, so every bias here gets slope 1000, offset 10, b_low 1
    // and pot 90.
    write("slope.txt", "1000");
    write("offset.txt", "10");
    write("b_low.txt", "1");
    write("pot.txt", "90");
    AtisBiases.set_path_to_biasgen(dir.toString());
    AtisBiases b = new AtisBiases();
    b.load_calibration_data_from_files("slope.txt", "offset.txt", "b_low.txt", "pot.txt");
    b.set(Bias.TDbiasPR, 2.0);
    b.set(Bias.APSvrefH, 5.0);
    b.use_calibration_data(true);
    // With calibration on, 2.0 × 1000 + 10 gives 2010. For APSvrefH, 5.0 × 1000 + 10 is 5010,
    // which is capped at 4095.
    assertEquals(2010, b.get_reachable_value(Bias.TDbiasPR));
    assertEquals(4095, b.get_reachable_value(Bias.APSvrefH));
    // Calibration puts pot in bits 16–23 and b_low in bit 24 next to the code, and keeps the
    // bias's number 23 from bit 32 up.
    assertEquals(2010 | 90 << 16 | 1 << 24 | 23L << 32, b.get_encoded(Bias.TDbiasPR).longValue());

    // With the flag true, the voltage biases are written uncalibrated while the other biases keep
    // their calibrated commands, as the expected lists below show.
    b.DAC_cmds_to_file(dir.resolve("calibrated.txt").toString(), false);
    b.DAC_cmds_to_file(dir.resolve("uncalibrated_voltages.txt").toString(), true);
    List<String> calibrated = new ArrayList<>(), voltagesUncalibrated = new ArrayList<>();
    for (int i = 0; i < libatisConstants.N_BIASES; i++)
      calibrated.add(hex(b.get_encoded(Bias.swigToEnum(i))));
    b.use_calibration_data(false);
    for (int i = 0; i < libatisConstants.N_BIASES; i++) {
      Bias bias = Bias.swigToEnum(i);
      // Only APSvrefL and APSvrefH count as voltage biases here, because no mode is changed in
      // this test.
      boolean voltage = bias == Bias.APSvrefL || bias == Bias.APSvrefH;
      voltagesUncalibrated.add(voltage ? hex(b.get_encoded(bias)) : calibrated.get(i));
    }
    assertEquals(calibrated, Files.readAllLines(dir.resolve("calibrated.txt")));
    assertEquals(voltagesUncalibrated, Files.readAllLines(dir.resolve("uncalibrated_voltages.txt")));
  }

  private void write(String name, String number) throws Exception {
    Files.writeString(dir.resolve(name), (number + "\n").repeat(libatisConstants.N_BIASES));
  }

  static String hex(BigInteger command) {
    // Gives lowercase hex with a 0x prefix and no padding, the form used in the command files;
    // TraceTest uses it for the board trace too.
    return "0x" + command.toString(16);
  }
}
