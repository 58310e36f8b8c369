/*
 * Holds a bare native pointer with no ownership and no delete; getCPtr maps null to 0, and the
 * no-argument constructor gives pointer 0.
 */
package com.pelbefen.libatis;

public class SWIGTYPE_p_AtisBiases__BiasMode {
  private transient long swigCPtr;

  protected SWIGTYPE_p_AtisBiases__BiasMode(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_AtisBiases__BiasMode() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_AtisBiases__BiasMode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
