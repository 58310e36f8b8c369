package com.pelbefen.libatis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Opens the stand-in board, and runs a second JVM for what one process can't show. */
final class Harness {
  /** The first board with stubs/atis.bit loaded, as its firmware starts it */
  static AtisInstance open(String dir) {
    AtisInstance atis = new Atis().open_atis_flash(dir, "stubs/atis.bit");
    atis.reset();
    return atis;
  }

  /** What java prints, stdout and stderr together, run with the library, the classes, the example and env */
  static String java(Map<String, String> env, String... args) throws Exception {
    List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
        "-cp", "target/classes:target/test-classes:target/examples", "-Djava.library.path=target"));
    command.addAll(List.of(args));
    ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
    builder.environment().putAll(env);
    Process process = builder.start();
    String out = new String(process.getInputStream().readAllBytes());
    assertEquals(0, process.waitFor(), out);
    return out;
  }
}
