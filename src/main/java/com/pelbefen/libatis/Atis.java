/*
 * Wraps a handle to an Atis object held in swigCPtr and forwards every call through libatisJNI
 * together with that handle. The public constructor gets the handle from new_Atis and owns it.
 * delete or finalize releases it once, and afterwards the field is 0. Each open_atis,
 * open_atis_flash and open_atis_auto overload, and list, wraps the returned handle without
 * ownership, or gives null when it is 0, so call them before delete.
 */
package com.pelbefen.libatis;

public class Atis {
  /**
   * Handle passed to every libatisJNI call; 0 means there is none or it was already released.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Atis(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Atis obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership and then zeroing the handle makes any repeated call, including the later
   * one from finalize, do nothing. A wrapper built with cMemoryOwn false only forgets its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libatisJNI.delete_Atis(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Atis() {
    this(libatisJNI.new_Atis(), true);
  }

  public AtisInstance open_atis(String dir_path) {
    long cPtr = libatisJNI.Atis_open_atis__SWIG_0(swigCPtr, this, dir_path);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis() {
    long cPtr = libatisJNI.Atis_open_atis__SWIG_1(swigCPtr, this);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis_flash(String dir_path, String firmware_path) {
    long cPtr = libatisJNI.Atis_open_atis_flash__SWIG_0(swigCPtr, this, dir_path, firmware_path);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis_flash(String dir_path) {
    long cPtr = libatisJNI.Atis_open_atis_flash__SWIG_1(swigCPtr, this, dir_path);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis_flash() {
    long cPtr = libatisJNI.Atis_open_atis_flash__SWIG_2(swigCPtr, this);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis_auto(String dir_path, String firmware_path) {
    long cPtr = libatisJNI.Atis_open_atis_auto__SWIG_0(swigCPtr, this, dir_path, firmware_path);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis_auto(String dir_path) {
    long cPtr = libatisJNI.Atis_open_atis_auto__SWIG_1(swigCPtr, this, dir_path);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public AtisInstance open_atis_auto() {
    long cPtr = libatisJNI.Atis_open_atis_auto__SWIG_2(swigCPtr, this);
    return (cPtr == 0) ? null : new AtisInstance(cPtr, false);
  }

  public SWIGTYPE_p_std__vectorT_std__string_t list() {
    long cPtr = libatisJNI.Atis_list(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_std__string_t(cPtr, false);
  }

}
