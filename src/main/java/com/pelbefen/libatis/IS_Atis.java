/*
 * Holds a native object through a long pointer, with the same ownership flag and repeat-safe
 * delete as the other wrappers. It also offers a static getter and setter for an install path,
 * both of which go straight to native calls.
 */
package com.pelbefen.libatis;

public class IS_Atis {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IS_Atis(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IS_Atis obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libatisJNI.delete_IS_Atis(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static String get_install_path() {
    return libatisJNI.IS_Atis_get_install_path();
  }

  public static void set_install_path(String install_root) {
    libatisJNI.IS_Atis_set_install_path(install_root);
  }

  /**
   * Creates a native object and takes ownership of it, so delete or finalize will free it.
   */
  public IS_Atis() {
    this(libatisJNI.new_IS_Atis(), true);
  }

}
