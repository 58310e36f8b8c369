/*
 * Holds per-bias settings behind a handle in swigCPtr and forwards each call to libatisJNI,
 * passing the integer of a Bias or BiasMode. The nested Bias and BiasMode classes are fixed sets
 * of constants whose integers are read from libatisJNI when each class is initialized. swigToEnum
 * maps integers returned by libatisJNI back to those constants. The public constructor owns its
 * handle and delete releases it once; from_file gives a wrapper without ownership, or null on a 0
 * handle. Static members such as get_max, name, to_bias and set_path_to_biasgen need no instance.
 */
package com.pelbefen.libatis;

import java.math.BigInteger;

public class AtisBiases {
  private transient long swigCPtr;
  /**
   * True only when delete must release the handle; it comes from the constructor argument.
   */
  protected transient boolean swigCMemOwn;

  protected AtisBiases(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AtisBiases obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the release and the handle is zeroed after it, so a second delete
   * or the call from finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libatisJNI.delete_AtisBiases(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AtisBiases() {
    this(libatisJNI.new_AtisBiases(), true);
  }

  /**
   * No check against get_max is made here; the value is passed as given.
   */
  public void set(AtisBiases.Bias bias, double value) {
    libatisJNI.AtisBiases_set(swigCPtr, this, bias.swigValue(), value);
  }

  public double get(AtisBiases.Bias bias) {
    return libatisJNI.AtisBiases_get(swigCPtr, this, bias.swigValue());
  }

  public static double get_max(AtisBiases.Bias bias) {
    return libatisJNI.AtisBiases_get_max(bias.swigValue());
  }

  /**
   * The encoded form comes back as a BigInteger, so it is not bounded by the range of a long.
   */
  public BigInteger get_encoded(AtisBiases.Bias bias) {
    return libatisJNI.AtisBiases_get_encoded(swigCPtr, this, bias.swigValue());
  }

  public void set_mode(AtisBiases.Bias bias, AtisBiases.BiasMode mode) {
    libatisJNI.AtisBiases_set_mode(swigCPtr, this, bias.swigValue(), mode.swigValue());
  }

  public AtisBiases.BiasMode get_mode(AtisBiases.Bias bias) {
    // The integer from libatisJNI goes through BiasMode.swigToEnum, which throws
    // IllegalArgumentException if no constant has it.
    return AtisBiases.BiasMode.swigToEnum(libatisJNI.AtisBiases_get_mode(swigCPtr, this, bias.swigValue()));
  }

  public int get_reachable_value(AtisBiases.Bias bias) {
    return libatisJNI.AtisBiases_get_reachable_value__SWIG_0(swigCPtr, this, bias.swigValue());
  }

  /**
   * Passes the handle of mode_out, taken with its getCPtr, in addition to the bias integer.
   */
  public int get_reachable_value(AtisBiases.Bias bias, SWIGTYPE_p_AtisBiases__BiasMode mode_out) {
    return libatisJNI.AtisBiases_get_reachable_value__SWIG_1(swigCPtr, this, bias.swigValue(), SWIGTYPE_p_AtisBiases__BiasMode.getCPtr(mode_out));
  }

  public static String name(AtisBiases.Bias bias) {
    return libatisJNI.AtisBiases_name(bias.swigValue());
  }

  public static AtisBiases.Bias to_bias(String bias_name) {
    // An integer with no matching Bias makes swigToEnum throw IllegalArgumentException rather than
    // return null.
    return AtisBiases.Bias.swigToEnum(libatisJNI.AtisBiases_to_bias(bias_name));
  }

  public static AtisBiases from_file(String filename) {
    long cPtr = libatisJNI.AtisBiases_from_file(filename);
    // The wrapper does not own the handle, so its delete only zeroes the field; a 0 handle gives
    // null.
    return (cPtr == 0) ? null : new AtisBiases(cPtr, false);
  }

  public void use_internal_generator(boolean enabled) {
    libatisJNI.AtisBiases_use_internal_generator(swigCPtr, this, enabled);
  }

  public boolean is_using_internal_generator() {
    return libatisJNI.AtisBiases_is_using_internal_generator(swigCPtr, this);
  }

  public void use_calibration_data(boolean enabled) {
    libatisJNI.AtisBiases_use_calibration_data(swigCPtr, this, enabled);
  }

  public boolean is_using_calibration_data() {
    return libatisJNI.AtisBiases_is_using_calibration_data(swigCPtr, this);
  }

  public void to_file(String filename) {
    libatisJNI.AtisBiases_to_file(swigCPtr, this, filename);
  }

  /**
   * uncalibrated_voltages is forwarded unchanged; this method returns nothing and reports no
   * failure itself.
   */
  public void DAC_cmds_to_file(String filename, boolean uncalibrated_voltages) {
    libatisJNI.AtisBiases_DAC_cmds_to_file(swigCPtr, this, filename, uncalibrated_voltages);
  }

  /**
   * The four file names are passed positionally in this order, so swapping arguments hands the
   * wrong file to each parameter.
   */
  public void load_calibration_data_from_files(String slope_fpn, String offset_fpn, String b_low_fpn, String pot_fpn) {
    libatisJNI.AtisBiases_load_calibration_data_from_files(swigCPtr, this, slope_fpn, offset_fpn, b_low_fpn, pot_fpn);
  }

  public static void set_path_to_biasgen(String path) {
    libatisJNI.AtisBiases_set_path_to_biasgen(path);
  }

/**
 * Constant set for the 26 biases. Each constant's integer comes from libatisJNI, and set, get and
 * the other instance methods pass it through swigValue.
 */
public final static class Bias {
  public final static AtisBiases.Bias APSvrefL = new AtisBiases.Bias("APSvrefL", libatisJNI.AtisBiases_APSvrefL_get());
  public final static AtisBiases.Bias APSvrefH = new AtisBiases.Bias("APSvrefH", libatisJNI.AtisBiases_APSvrefH_get());
  public final static AtisBiases.Bias APSbiasOut = new AtisBiases.Bias("APSbiasOut", libatisJNI.AtisBiases_APSbiasOut_get());
  public final static AtisBiases.Bias APSbiasHyst = new AtisBiases.Bias("APSbiasHyst", libatisJNI.AtisBiases_APSbiasHyst_get());
  public final static AtisBiases.Bias CtrlbiasLP = new AtisBiases.Bias("CtrlbiasLP", libatisJNI.AtisBiases_CtrlbiasLP_get());
  public final static AtisBiases.Bias APSbiasTail = new AtisBiases.Bias("APSbiasTail", libatisJNI.AtisBiases_APSbiasTail_get());
  public final static AtisBiases.Bias CtrlbiasLBBuff = new AtisBiases.Bias("CtrlbiasLBBuff", libatisJNI.AtisBiases_CtrlbiasLBBuff_get());
  public final static AtisBiases.Bias TDbiasCas = new AtisBiases.Bias("TDbiasCas", libatisJNI.AtisBiases_TDbiasCas_get());
  public final static AtisBiases.Bias CtrlbiasDelTD = new AtisBiases.Bias("CtrlbiasDelTD", libatisJNI.AtisBiases_CtrlbiasDelTD_get());
  public final static AtisBiases.Bias TDbiasDiffOff = new AtisBiases.Bias("TDbiasDiffOff", libatisJNI.AtisBiases_TDbiasDiffOff_get());
  public final static AtisBiases.Bias CtrlbiasSeqDelAPS = new AtisBiases.Bias("CtrlbiasSeqDelAPS", libatisJNI.AtisBiases_CtrlbiasSeqDelAPS_get());
  public final static AtisBiases.Bias TDbiasInv = new AtisBiases.Bias("TDbiasInv", libatisJNI.AtisBiases_TDbiasInv_get());
  public final static AtisBiases.Bias CtrlbiasDelAPS = new AtisBiases.Bias("CtrlbiasDelAPS", libatisJNI.AtisBiases_CtrlbiasDelAPS_get());
  public final static AtisBiases.Bias TDbiasDiffOn = new AtisBiases.Bias("TDbiasDiffOn", libatisJNI.AtisBiases_TDbiasDiffOn_get());
  public final static AtisBiases.Bias biasSendReqPdY = new AtisBiases.Bias("biasSendReqPdY", libatisJNI.AtisBiases_biasSendReqPdY_get());
  public final static AtisBiases.Bias TDbiasFo = new AtisBiases.Bias("TDbiasFo", libatisJNI.AtisBiases_TDbiasFo_get());
  public final static AtisBiases.Bias biasSendReqPdX = new AtisBiases.Bias("biasSendReqPdX", libatisJNI.AtisBiases_biasSendReqPdX_get());
  public final static AtisBiases.Bias TDbiasDiff = new AtisBiases.Bias("TDbiasDiff", libatisJNI.AtisBiases_TDbiasDiff_get());
  public final static AtisBiases.Bias CtrlbiasGB = new AtisBiases.Bias("CtrlbiasGB", libatisJNI.AtisBiases_CtrlbiasGB_get());
  public final static AtisBiases.Bias TDbiasBulk = new AtisBiases.Bias("TDbiasBulk", libatisJNI.AtisBiases_TDbiasBulk_get());
  public final static AtisBiases.Bias TDbiasReqPuY = new AtisBiases.Bias("TDbiasReqPuY", libatisJNI.AtisBiases_TDbiasReqPuY_get());
  public final static AtisBiases.Bias TDbiasRefr = new AtisBiases.Bias("TDbiasRefr", libatisJNI.AtisBiases_TDbiasRefr_get());
  public final static AtisBiases.Bias TDbiasReqPuX = new AtisBiases.Bias("TDbiasReqPuX", libatisJNI.AtisBiases_TDbiasReqPuX_get());
  public final static AtisBiases.Bias TDbiasPR = new AtisBiases.Bias("TDbiasPR", libatisJNI.AtisBiases_TDbiasPR_get());
  public final static AtisBiases.Bias APSbiasReqPuY = new AtisBiases.Bias("APSbiasReqPuY", libatisJNI.AtisBiases_APSbiasReqPuY_get());
  public final static AtisBiases.Bias APSbiasReqPuX = new AtisBiases.Bias("APSbiasReqPuX", libatisJNI.AtisBiases_APSbiasReqPuX_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot equal to the value first, then scans every constant. For example, 5
   * returns swigValues[5] at once if that constant's integer is 5. Otherwise the loop compares all
   * 26, and if none matches it throws IllegalArgumentException. The fast path only hits when
   * libatisJNI's integers match declaration positions.
   */
  public static AtisBiases.Bias swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Bias.class + " with value " + swigValue);
  }

  private Bias(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant here uses this constructor. It sets swigNext to the given value plus one, so a
   * one-argument constructor called next would continue the numbering.
   */
  private Bias(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Bias(String swigName, AtisBiases.Bias swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lists the constants in declaration order, so index i is the i-th declared constant. It is
   * filled after them because static initializers run in textual order.
   */
  private static AtisBiases.Bias[] swigValues = { APSvrefL, APSvrefH, APSbiasOut, APSbiasHyst, CtrlbiasLP, APSbiasTail, CtrlbiasLBBuff, TDbiasCas, CtrlbiasDelTD, TDbiasDiffOff, CtrlbiasSeqDelAPS, TDbiasInv, CtrlbiasDelAPS, TDbiasDiffOn, biasSendReqPdY, TDbiasFo, biasSendReqPdX, TDbiasDiff, CtrlbiasGB, TDbiasBulk, TDbiasReqPuY, TDbiasRefr, TDbiasReqPuX, TDbiasPR, APSbiasReqPuY, APSbiasReqPuX };
  /**
   * Its initializer runs after the constants are built, so it is 0 again once class initialization
   * ends, whatever the constructors set.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Same pattern as Bias for the three modes Current, Voltage and Auto, whose integers are read from
 * libatisJNI; get_mode and set_mode convert through it.
 */
public final static class BiasMode {
  public final static AtisBiases.BiasMode Current = new AtisBiases.BiasMode("Current", libatisJNI.AtisBiases_Current_get());
  public final static AtisBiases.BiasMode Voltage = new AtisBiases.BiasMode("Voltage", libatisJNI.AtisBiases_Voltage_get());
  public final static AtisBiases.BiasMode Auto = new AtisBiases.BiasMode("Auto", libatisJNI.AtisBiases_Auto_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Works like Bias.swigToEnum. For example, an integer 2 returns swigValues[2] if that constant
   * holds 2; otherwise all three are scanned, and if none matches it throws
   * IllegalArgumentException.
   */
  public static AtisBiases.BiasMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + BiasMode.class + " with value " + swigValue);
  }

  private BiasMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private BiasMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private BiasMode(String swigName, AtisBiases.BiasMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AtisBiases.BiasMode[] swigValues = { Current, Voltage, Auto };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

}
