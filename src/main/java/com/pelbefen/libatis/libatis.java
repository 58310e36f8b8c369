package com.pelbefen.libatis;

/**
 * Static pass-throughs to native code; this class holds no state.
 */
public class libatis implements libatisConstants {
  public static void set_JNIEnv(int __pelbefen_major, String __pelbefen_minor) {
    libatisJNI.set_JNIEnv(__pelbefen_major, __pelbefen_minor);
  }

  public static void testC() {
    libatisJNI.testC();
  }

}
