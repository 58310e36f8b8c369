/*
 * Offers two static native calls and, through libatisConstants, the library's constants.
 */
package com.pelbefen.libatis;

public class libatis implements libatisConstants {
  public static void set_JNIEnv(int version, String jdir) {
    libatisJNI.set_JNIEnv(version, jdir);
  }

  public static void testC() {
    libatisJNI.testC();
  }

}
