/*
 * Library constants, each fetched once from a native getter when the interface is first
 * initialized, so the native methods must be linked by that point.
 */
package com.pelbefen.libatis;

public interface libatisConstants {
  public final static int N_BIASES = libatisJNI.N_BIASES_get();
  public final static String IDAC18_FILE = libatisJNI.IDAC18_FILE_get();
  public final static String VDAC18_FILE = libatisJNI.VDAC18_FILE_get();
  public final static String IDAC33_FILE = libatisJNI.IDAC33_FILE_get();
  public final static String VDAC33_FILE = libatisJNI.VDAC33_FILE_get();
  public final static int DEFAULT_BUFFER_SIZE = libatisJNI.DEFAULT_BUFFER_SIZE_get();
}
