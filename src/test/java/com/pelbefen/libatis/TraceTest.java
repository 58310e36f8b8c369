package com.pelbefen.libatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelbefen.libatis.AtisBiases.Bias;
import com.pelbefen.libatis.AtisInstance.AtisMode;
import com.pelbefen.libatis.AtisInstance.GPIOMode;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What reaches the board, read from the stand-in's trace (ATIS_BOARD_TRACE) in a second JVM. */
class TraceTest {
  static {
    System.loadLibrary("atis");
  }

  @TempDir
  Path dir;

  /**
   * Both the child and the parent build these biases, so they compute the same encoded commands.
   */
  static AtisBiases biases() {
    AtisBiases b = new AtisBiases();
    b.set(Bias.TDbiasPR, 1.2);
    b.set(Bias.APSvrefH, 3.0);
    return b;
  }

  /** Each call announced as "call NAME [VALUE]", then made */
  static Map<String, Runnable> configuration(AtisInstance a) {
    // A LinkedHashMap keeps insertion order, so the child runs and announces the calls in the
    // order listed.
    Map<String, Runnable> calls = new LinkedHashMap<>();
    calls.put("set_mode 0x3", () -> a.set_mode(AtisMode.Master_Slave));
    calls.put("enable_master_output 0x1", () -> a.enable_master_output(true));
    calls.put("change_polarity 0x1", () -> a.change_polarity());
    calls.put("set_couple 0x1", () -> a.set_couple(true));
    calls.put("set_APS_sequential 0x1", () -> a.set_APS_sequential(true));
    calls.put("set_ctrl_bias 0x1", () -> a.set_ctrl_bias(true));
    calls.put("set_LIFU_down 0x1", () -> a.set_LIFU_down(true));
    calls.put("set_shutter 0x1", () -> a.set_shutter(true));
    calls.put("set_output_driver_default 0x1", () -> a.set_output_driver_default(true));
    calls.put("set_timed_event 0x1", () -> a.set_timed_event(true));
    calls.put("set_ROI_TD 0x1", () -> a.set_ROI_TD(true));
    calls.put("set_ROI_APS 0x1", () -> a.set_ROI_APS(true));
    calls.put("set_roi_TD_inv 0x1", () -> a.set_roi_TD_inv(true));
    calls.put("gpio1_mode 0x1", () -> a.gpio1_mode(GPIOMode.Input));
    calls.put("gpio2_mode 0x2", () -> a.gpio2_mode(GPIOMode.HighZ));
    // Input is 0x1 and HighZ 0x2, as the two calls above show; gpio3 puts the second mode one byte
    // higher, giving 0x201.
    calls.put("gpio3_mode 0x201", () -> a.gpio3_mode(GPIOMode.Input, GPIOMode.HighZ));
    calls.put("set_activate_imu 0x1", () -> a.set_activate_imu(true));
    calls.put("imu_enable_raw_data_interrupt 0x1", () -> a.imu_enable_raw_data_interrupt(true));
    calls.put("startAER 0x1", () -> a.startAER());
    // stopAER writes 0 to the register that startAER sets to 1; the configuration test relies on
    // them sharing it.
    calls.put("stopAER 0x0", () -> a.stopAER());
    calls.put("imu_initialize", () -> a.imu_initialize());
    calls.put("imu_set_accel_sample_rate", () -> a.imu_set_accel_sample_rate());
    calls.put("imu_set_gyro_sample_rate", () -> a.imu_set_gyro_sample_rate());
    calls.put("generic_trigger", () -> a.generic_trigger(5));
    calls.put("reset_ts", () -> a.reset_ts());
    calls.put("reset_fifo", () -> a.reset_fifo());
    calls.put("make_snapshot", () -> a.make_snapshot());
    calls.put("reset", () -> a.reset());
    return calls;
  }

  /** The second JVM: args[0] is "dacs" (with the instance's dir in args[1]) or "configuration" */
  public static void main(String[] args) {
    // Harness.open also resets the board, and its trace lines come before any "call" line.
    AtisInstance camera = Harness.open(args.length > 1 ? args[1] : "");
    if (args[0].equals("dacs")) {
      camera.set_biases(biases());
      camera.send_DAC_command(BigInteger.valueOf(0x1234));
      // init_DACs writes the lines of the DAC files in the instance's folder; this test creates
      // only the IDAC18 and VDAC33 files.
      camera.init_DACs();
      return;
    }
    configuration(camera).forEach((call, run) -> {
      System.out.println("call " + call);
      run.run();
    });
  }

  /** The values of the "write" lines; after the reset of Harness.open, all go to one register */
  @Test
  void programTheSensor() throws Exception {
    Files.writeString(dir.resolve(libatisConstants.IDAC18_FILE), "0x11\n0x12\n");
    Files.writeString(dir.resolve(libatisConstants.VDAC33_FILE), "0x33\n");
    String out = Harness.java(Map.of("ATIS_BOARD_TRACE", "1"), "com.pelbefen.libatis.TraceTest", "dacs", dir.toString());

    List<String> expected = new ArrayList<>();
    AtisBiases b = biases();
    // set_biases sends all N_BIASES encoded commands in enum order, before 0x1234 and the file
    // lines.
    for (int i = 0; i < libatisConstants.N_BIASES; i++)
      expected.add(BiasesTest.hex(b.get_encoded(Bias.swigToEnum(i))));
    expected.addAll(List.of("0x1234", "0x11", "0x12", "0x33"));
    List<String> written = new ArrayList<>();
    HashSet<String> registers = new HashSet<>();
    for (String line : out.split("\n"))
      if (line.contains(": write ")) {
        // A trace line reads "...: write REGISTER = VALUE", so the register lands in w[1] and the
        // value in w[2].
        String[] w = line.split(": write | = ");
        registers.add(w[1]);
        written.add(w[2]);
      }
    assertEquals(expected, written, out);
    // Every bias command, the raw command and every file line go to one register.
    assertEquals(1, registers.size(), out);
  }

  /** Each call is one write of its value or one trigger; each reaches a register or trigger of its own */
  @Test
  void configuration() throws Exception {
    String out = Harness.java(Map.of("ATIS_BOARD_TRACE", "1"), "com.pelbefen.libatis.TraceTest", "configuration");
    Map<String, List<String>> trace = new LinkedHashMap<>();
    // Lines before the first "call", which come from the reset in Harness.open, fall into this
    // first list and are never stored.
    List<String> current = new ArrayList<>();
    for (String line : out.split("\n")) {
      if (line.startsWith("call "))
        trace.put(line.substring(5), current = new ArrayList<>());
      else
        current.add(line.substring(line.indexOf(": ") + 2));
    }
    // configuration(null) only builds the lambdas without running them, so a null instance is
    // enough to get the names.
    assertEquals(configuration(null).keySet(), trace.keySet(), out);

    Map<String, String> target = new LinkedHashMap<>();
    trace.forEach((call, lines) -> {
      assertEquals(1, lines.size(), call + ": " + lines);
      String[] c = call.split(" ");
      String line = lines.get(0);
      // A name with a value has to produce a write that ends in that value; a name without one has
      // to produce a trigger.
      assertTrue(c.length == 2 ? line.startsWith("write ") && line.endsWith(" = " + c[1]) : line.startsWith("trigger "), call + ": " + line);
      target.put(c[0], line.split(" = ")[0]);
    });
    // startAER and stopAER share a register, so one of them is removed before all the remaining
    // targets must be distinct.
    assertEquals(target.get("startAER"), target.remove("stopAER"));
    assertEquals(target.size(), new HashSet<>(target.values()).size(), target.toString());
  }
}
