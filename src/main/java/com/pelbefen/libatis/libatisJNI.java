/*
 * Declares the static native entry points that the Java wrappers AtisBiases, Atis, AtisInstance,
 * AtisInstance.Event, AtisInstance.TimeStampListener and IS_Atis call into. Every method here is a
 * native stub, so the matching native library must be loaded into the JVM before the first call,
 * or the JVM throws UnsatisfiedLinkError. Native objects are made by new_* or by calls that return
 * a long, and that long address is passed back as jarg1. Most instance calls also pass the owning
 * Java wrapper object beside the address. Each native object is released through its delete_*
 * function with that same address.
 */
package com.pelbefen.libatis;

import java.math.BigInteger;

public class libatisJNI {
	
	/**
	 * Constants are read through getter calls rather than Java fields, so each read is a fresh JNI
	 * call into native code.
	 */
	public final static native int N_BIASES_get();
	/**
	 * These four String getters return strings held by the native side; nothing here caches them.
	 */
	public final static native String IDAC18_FILE_get();
	public final static native String VDAC18_FILE_get();
	public final static native String IDAC33_FILE_get();
	public final static native String VDAC33_FILE_get();

  /**
   * Each AtisBiases_*_get returns an int from native code; the set, get and get_mode calls below
   * take an int selector as jarg2.
   */
  public final static native int AtisBiases_APSvrefL_get();
  public final static native int AtisBiases_APSvrefH_get();
  public final static native int AtisBiases_APSbiasOut_get();
  public final static native int AtisBiases_APSbiasHyst_get();
  public final static native int AtisBiases_CtrlbiasLP_get();
  public final static native int AtisBiases_APSbiasTail_get();
  public final static native int AtisBiases_CtrlbiasLBBuff_get();
  public final static native int AtisBiases_TDbiasCas_get();
  public final static native int AtisBiases_CtrlbiasDelTD_get();
  public final static native int AtisBiases_TDbiasDiffOff_get();
  public final static native int AtisBiases_CtrlbiasSeqDelAPS_get();
  public final static native int AtisBiases_TDbiasInv_get();
  public final static native int AtisBiases_CtrlbiasDelAPS_get();
  public final static native int AtisBiases_TDbiasDiffOn_get();
  public final static native int AtisBiases_biasSendReqPdY_get();
  public final static native int AtisBiases_TDbiasFo_get();
  public final static native int AtisBiases_biasSendReqPdX_get();
  public final static native int AtisBiases_TDbiasDiff_get();
  public final static native int AtisBiases_CtrlbiasGB_get();
  public final static native int AtisBiases_TDbiasBulk_get();
  public final static native int AtisBiases_TDbiasReqPuY_get();
  public final static native int AtisBiases_TDbiasRefr_get();
  public final static native int AtisBiases_TDbiasReqPuX_get();
  public final static native int AtisBiases_TDbiasPR_get();
  public final static native int AtisBiases_APSbiasReqPuY_get();
  public final static native int AtisBiases_APSbiasReqPuX_get();
  /**
   * Current, Voltage and Auto are int constants as well; set_mode and get_mode pass an int as the
   * mode argument.
   */
  public final static native int AtisBiases_Current_get();
  public final static native int AtisBiases_Voltage_get();
  public final static native int AtisBiases_Auto_get();
  /**
   * Returns the address of a new native AtisBiases object; that long is the jarg1 for every later
   * AtisBiases call and must end in one delete_AtisBiases call.
   */
  public final static native long new_AtisBiases();
  public final static native void delete_AtisBiases(long jarg1);
  /**
   * The Java object is passed along with its address, so the native side gets both the raw pointer
   * and the wrapper.
   */
  public final static native void AtisBiases_set(long jarg1, AtisBiases jarg1_, int jarg2, double jarg3);
  public final static native double AtisBiases_get(long jarg1, AtisBiases jarg1_, int jarg2);
  /**
   * Unlike get, get_max takes no handle, so its result depends only on the int argument and not on
   * any instance.
   */
  public final static native double AtisBiases_get_max(int jarg1);
  /**
   * The encoded value comes back as a BigInteger, the same type that AtisInstance_send_DAC_command
   * accepts.
   */
  public final static native BigInteger AtisBiases_get_encoded(long jarg1, AtisBiases jarg1_, int jarg2);
  public final static native void AtisBiases_set_mode(long jarg1, AtisBiases jarg1_, int jarg2, int jarg3);
  public final static native int AtisBiases_get_mode(long jarg1, AtisBiases jarg1_, int jarg2);
  /**
   * The two overloads of get_reachable_value have separate native names: _SWIG_0 takes only the
   * int, and _SWIG_1 adds a long argument.
   */
  public final static native int AtisBiases_get_reachable_value__SWIG_0(long jarg1, AtisBiases jarg1_, int jarg2);
  public final static native int AtisBiases_get_reachable_value__SWIG_1(long jarg1, AtisBiases jarg1_, int jarg2, long jarg3);
  /**
   * name and to_bias are static conversions between an int and a String; neither needs an
   * instance.
   */
  public final static native String AtisBiases_name(int jarg1);
  public final static native int AtisBiases_to_bias(String jarg1);
  /**
   * from_file takes no handle and returns a long, the address of a native object that the Java
   * caller wraps.
   */
  public final static native long AtisBiases_from_file(String jarg1);
  public final static native void AtisBiases_use_internal_generator(long jarg1, AtisBiases jarg1_, boolean jarg2);
  public final static native boolean AtisBiases_is_using_internal_generator(long jarg1, AtisBiases jarg1_);
  
  public final static native void AtisBiases_use_calibration_data(long jarg1, AtisBiases jarg1_, boolean jarg2);
  public final static native boolean AtisBiases_is_using_calibration_data(long jarg1, AtisBiases jarg1_);
  
  public final static native void AtisBiases_to_file(long jarg1, AtisBiases jarg1_, String jarg2);
  /**
   * The extra boolean argument selects a variant of the write; its meaning is held on the native
   * side.
   */
  public final static native void AtisBiases_DAC_cmds_to_file(long jarg1, AtisBiases jarg1_, String jarg2, boolean jarg3);
  /**
   * Takes four path strings in one call, so all four are passed together.
   */
  public final static native void AtisBiases_load_calibration_data_from_files(long jarg1, AtisBiases jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  /**
   * A static setting with no handle, so it applies process-wide and not per instance.
   */
  public final static native void AtisBiases_set_path_to_biasgen(String jarg1);
  /**
   * new_Atis and delete_Atis manage one native Atis object by its long address.
   */
  public final static native long new_Atis();
  public final static native void delete_Atis(long jarg1);
  /**
   * This class has no new_AtisInstance; each open_atis, open_atis_flash and open_atis_auto variant
   * returns a long address instead. The __SWIG_n suffixes separate the overloads by how many
   * String arguments they take.
   */
  public final static native long Atis_open_atis__SWIG_0(long jarg1, Atis jarg1_, String jarg2);
  public final static native long Atis_open_atis__SWIG_1(long jarg1, Atis jarg1_);
  public final static native long Atis_open_atis_flash__SWIG_0(long jarg1, Atis jarg1_, String jarg2, String jarg3);
  public final static native long Atis_open_atis_flash__SWIG_1(long jarg1, Atis jarg1_, String jarg2);
  public final static native long Atis_open_atis_flash__SWIG_2(long jarg1, Atis jarg1_);
  public final static native long Atis_open_atis_auto__SWIG_0(long jarg1, Atis jarg1_, String jarg2, String jarg3);
  public final static native long Atis_open_atis_auto__SWIG_1(long jarg1, Atis jarg1_, String jarg2);
  public final static native long Atis_open_atis_auto__SWIG_2(long jarg1, Atis jarg1_);
  /**
   * list also returns a long address, not a Java collection.
   */
  public final static native long Atis_list(long jarg1, Atis jarg1_);
  
  /**
   * allocate_buffer__SWIG_1 takes no size argument, while __SWIG_0 takes an explicit long size.
   */
  public final static native int DEFAULT_BUFFER_SIZE_get();

  /**
   * Each Event field (t_abs, t_curr, type, p, x, y) has a native get/set pair, and every value
   * crosses the boundary as a Java long.
   */
  public final static native void AtisInstance_Event_t_abs_set(long jarg1, AtisInstance.Event jarg1_, long jarg2);
  public final static native long AtisInstance_Event_t_abs_get(long jarg1, AtisInstance.Event jarg1_);
  public final static native void AtisInstance_Event_t_curr_set(long jarg1, AtisInstance.Event jarg1_, long jarg2);
  public final static native long AtisInstance_Event_t_curr_get(long jarg1, AtisInstance.Event jarg1_);
  public final static native void AtisInstance_Event_type_set(long jarg1, AtisInstance.Event jarg1_, long jarg2);
  public final static native long AtisInstance_Event_type_get(long jarg1, AtisInstance.Event jarg1_);
  public final static native void AtisInstance_Event_p_set(long jarg1, AtisInstance.Event jarg1_, long jarg2);
  public final static native long AtisInstance_Event_p_get(long jarg1, AtisInstance.Event jarg1_);
  public final static native void AtisInstance_Event_x_set(long jarg1, AtisInstance.Event jarg1_, long jarg2);
  public final static native long AtisInstance_Event_x_get(long jarg1, AtisInstance.Event jarg1_);
  public final static native void AtisInstance_Event_y_set(long jarg1, AtisInstance.Event jarg1_, long jarg2);
  public final static native long AtisInstance_Event_y_get(long jarg1, AtisInstance.Event jarg1_);
  /**
   * Event objects have their own new/delete pair, separate from AtisInstance.
   */
  public final static native long new_AtisInstance_Event();
  public final static native void delete_AtisInstance_Event(long jarg1);
  /**
   * Frees the native AtisInstance at that address; no call below may use the address after this.
   */
  public final static native void delete_AtisInstance(long jarg1);
  public final static native int AtisInstance_get_last_err(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_set_biases(long jarg1, AtisInstance jarg1_, long jarg2, AtisBiases jarg2_);
  public final static native int AtisInstance_ERROR_FifoOverflow_get();
  public final static native void AtisInstance_send_DAC_command(long jarg1, AtisInstance jarg1_, BigInteger jarg2);
  public final static native void AtisInstance_make_snapshot(long jarg1, AtisInstance jarg1_);
  /**
   * start/stop, startAER/stopAER and start_ext/stop_ext are separate pairs; is_running and
   * is_ext_running read state from the native side.
   */
  public final static native void AtisInstance_start(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_stop(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_startAER(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_stopAER(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_start_ext(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_stop_ext(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_reset(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_reset_ts(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_reset_fifo(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_init_DACs(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_set_mode(long jarg1, AtisInstance jarg1_, int jarg2);
  public final static native void AtisInstance_enable_master_output(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_change_polarity(long jarg1, AtisInstance jarg1_);
  /**
   * set_ROI_parameters passes two longs and set_ROI_all_parameters passes one; program_ROI takes
   * no data, so it sends values already stored in the native object.
   */
  public final static native void AtisInstance_set_ROI_parameters(long jarg1, AtisInstance jarg1_, long jarg2, long jarg3);
  public final static native void AtisInstance_program_ROI(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_set_ROI_all_parameters(long jarg1, AtisInstance jarg1_, long jarg2);
  /**
   * Each of these setters passes one boolean flag to the native instance.
   */
  public final static native void AtisInstance_set_couple(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_APS_sequential(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_ctrl_bias(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_LIFU_down(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_ROI_APS(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_ROI_TD(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_shutter(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_output_driver_default(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_roi_TD_inv(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_set_timed_event(long jarg1, AtisInstance jarg1_, boolean jarg2);
  /**
   * gpio3_mode takes two ints while gpio1_mode and gpio2_mode take one each.
   */
  public final static native void AtisInstance_gpio1_mode(long jarg1, AtisInstance jarg1_, int jarg2);
  public final static native void AtisInstance_gpio2_mode(long jarg1, AtisInstance jarg1_, int jarg2);
  public final static native void AtisInstance_gpio3_mode(long jarg1, AtisInstance jarg1_, int jarg2, int jarg3);
  /**
   * gpio1 and gpio2 values are Java shorts, the combined gpio value is a long, and gpio3 is set as
   * two booleans and read back as ack and req.
   */
  public final static native void AtisInstance_set_gpio1_value(long jarg1, AtisInstance jarg1_, short jarg2);
  public final static native void AtisInstance_set_gpio2_value(long jarg1, AtisInstance jarg1_, short jarg2);
  public final static native void AtisInstance_set_gpio_value(long jarg1, AtisInstance jarg1_, long jarg2);
  public final static native void AtisInstance_set_gpio3_value(long jarg1, AtisInstance jarg1_, boolean jarg2, boolean jarg3);
  public final static native short AtisInstance_get_gpio1_value(long jarg1, AtisInstance jarg1_);
  public final static native short AtisInstance_get_gpio2_value(long jarg1, AtisInstance jarg1_);
  public final static native long AtisInstance_get_gpio_value(long jarg1, AtisInstance jarg1_);
  public final static native boolean AtisInstance_get_gpio3_ack(long jarg1, AtisInstance jarg1_);
  public final static native boolean AtisInstance_get_gpio3_req(long jarg1, AtisInstance jarg1_);
  /**
   * generic_trigger takes an int argument; the IMU calls after it pass only a flag or nothing.
   */
  public final static native void AtisInstance_generic_trigger(long jarg1, AtisInstance jarg1_, int jarg2);
  public final static native void AtisInstance_set_activate_imu(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_imu_initialize(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_imu_set_accel_sample_rate(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_imu_set_gyro_sample_rate(long jarg1, AtisInstance jarg1_);
  public final static native void AtisInstance_imu_enable_raw_data_interrupt(long jarg1, AtisInstance jarg1_, boolean jarg2);
  public final static native void AtisInstance_allocate_buffer__SWIG_0(long jarg1, AtisInstance jarg1_, long jarg2);
  public final static native void AtisInstance_allocate_buffer__SWIG_1(long jarg1, AtisInstance jarg1_);
  /**
   * poll_buffer returns an int to the caller; get_data and decode_buffer then write into a
   * caller-allocated int[] and return a long.
   */
  public final static native int AtisInstance_poll_buffer(long jarg1, AtisInstance jarg1_);
  /**
   * The caller owns the int[] and must size it; the native side writes into it in place.
   */
  public final static native long AtisInstance_get_data(long jarg1, AtisInstance jarg1_, int[] jarg2);
  public final static native long AtisInstance_decode_buffer(long jarg1, AtisInstance jarg1_, int[] jarg2);
  public final static native boolean AtisInstance_is_running(long jarg1, AtisInstance jarg1_);
  public final static native boolean AtisInstance_is_ext_running(long jarg1, AtisInstance jarg1_);

  /**
   * get_install_path is static, unlike atis_found and get_serial, which need an instance.
   */
  public final static native String AtisInstance_get_install_path();
  public final static native boolean AtisInstance_atis_found(long jarg1, AtisInstance jarg1_);
  public final static native String AtisInstance_get_serial(long jarg1, AtisInstance jarg1_);

  /**
   * A TimeStampListener has its own native object; add_listener and remove_listener pass only the
   * listener, with no AtisInstance handle.
   */
  public final static native void delete_AtisInstance_TimeStampListener(long jarg1);
  public final static native void AtisInstance_TimeStampListener_set_time_stamp_high(long jarg1, AtisInstance.TimeStampListener jarg1_, int jarg2);
  public final static native void AtisInstance_TimeStampListener_set_time_stamp_low(long jarg1, AtisInstance.TimeStampListener jarg1_, int jarg2);
  public final static native void AtisInstance_add_listener(long jarg1, AtisInstance.TimeStampListener jarg1_);
  public final static native void AtisInstance_remove_listener(long jarg1, AtisInstance.TimeStampListener jarg1_);
  /**
   * These static calls take only an int timestamp and no instance or listener handle.
   */
  public final static native void AtisInstance_call_listener_timestamp_high(int jarg1);
  public final static native void AtisInstance_call_listener_timestamp_low(int jarg1);
  /**
   * Passes two Event address/wrapper pairs, marking a from and a to event, besides the instance.
   */
  public final static native void AtisInstance_events_remain_from_to(long jarg1, AtisInstance jarg1_, long jarg2, AtisInstance.Event jarg3_, long jarg4, AtisInstance.Event jarg5_);

	/**
	 * Copies native data into the caller's byte[] and returns an int.
	 */
	public final static native int AtisInstance_get_buf_java(long jarg1, AtisInstance jarg1_, byte[] data);
	
  /**
   * IS_Atis has static install-path get/set calls plus its own new/delete pair.
   */
  public final static native String IS_Atis_get_install_path();
  public final static native void IS_Atis_set_install_path(String jarg1);
  public final static native long new_IS_Atis();
  public final static native void delete_IS_Atis(long jarg1);

	/**
	 * Passes an int version and a directory String to the native side; testC takes no arguments
	 * and returns nothing.
	 */
	public final static native void set_JNIEnv(int version, String jdir);
	public final static native void testC();
}
