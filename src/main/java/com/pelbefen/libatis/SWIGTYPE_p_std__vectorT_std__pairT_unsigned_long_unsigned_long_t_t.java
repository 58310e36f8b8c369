/*
 * Carries a native pointer to a vector of unsigned-long pairs, which set_ROI_all_parameters passes
 * on. It never frees that pointer, and a null handle or one from the no-argument constructor
 * yields 0.
 */
package com.pelbefen.libatis;

public class SWIGTYPE_p_std__vectorT_std__pairT_unsigned_long_unsigned_long_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_std__pairT_unsigned_long_unsigned_long_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_std__pairT_unsigned_long_unsigned_long_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_std__pairT_unsigned_long_unsigned_long_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
