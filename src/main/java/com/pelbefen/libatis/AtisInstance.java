/*
 * Wraps a native device object behind a long pointer and sends each device operation, along with
 * that pointer and the wrapper itself, to static native methods in libatisJNI. The operations
 * cover start and stop calls, biases and DAC commands, region-of-interest settings, GPIO and IMU
 * control, and reads from a buffer. decode_buffer hands back Event views of native records. The
 * nested AtisMode and GPIOMode classes turn modes into the integers passed to native code. The
 * nested Event and TimeStampListener classes follow the same pointer and ownership rules as the
 * outer class, and the static listener methods and the constant need no instance.
 */
package com.pelbefen.libatis;

import java.math.BigInteger;

public class AtisInstance {
  /**
   * Address of the native object as a long; 0 means no object, which is also what getCPtr returns
   * for a null wrapper and what delete leaves behind.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object; delete clears it
   * before the native free.
   */
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only drops the pointer and leaves the native object alive.
   */
  protected AtisInstance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that a null wrapper maps to pointer 0 instead of throwing NullPointerException when
   * it is passed to native calls.
   */
  protected static long getCPtr(AtisInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned native object at garbage collection if delete was never called; because delete
   * is synchronized, this and an explicit call cannot both free it at once.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Safe to call more than once: the first call frees the object if it is owned and zeroes the
   * pointer, and later calls see 0 and do nothing. Ownership is cleared before the native free, so
   * if that call throws, a later delete only zeroes the pointer and does not free the object
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libatisJNI.delete_AtisInstance(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Enum-like class whose constants each carry the integer that set_mode sends to native code.
   */
  public final static class AtisMode {
    /**
     * The one-argument constructor takes swigNext in declaration order, giving Master 0, Slave 1,
     * Init 2, Master_Slave 3 and Slave_Slave 4; swigNext starts from its default 0 here because
     * its own initializer runs after these lines.
     */
    public final static AtisMode Master = new AtisMode("Master");
    public final static AtisMode Slave = new AtisMode("Slave");
    public final static AtisMode Init = new AtisMode("Init");
    public final static AtisMode Master_Slave = new AtisMode("Master_Slave");
    public final static AtisMode Slave_Slave = new AtisMode("Slave_Slave");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Tries swigValues[swigValue] first, which hits whenever values equal array positions, as they
     * do here; otherwise it scans every entry and throws IllegalArgumentException if none matches.
     * For example, 3 returns Master_Slave directly, while -1 skips the fast path, finds nothing in
     * the scan and throws.
     */
    public static AtisMode swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + AtisMode.class + " with value " + swigValue);
    }

    private AtisMode(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * An explicit value moves the counter, so any later constant built with one argument continues
     * from value+1.
     */
    private AtisMode(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Gives this constant another constant's value; a following one-argument constant gets that
     * value plus one.
     */
    private AtisMode(String swigName, AtisMode swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * The array order must match the value order for the fast path in swigToEnum to hit.
     */
    private static AtisMode[] swigValues = { Master, Slave, Init, Master_Slave, Slave_Slave };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Uses the same numbering scheme as AtisMode: Output 0, Input 1 and HighZ 2, which the gpio mode
   * methods send.
   */
  public final static class GPIOMode {
    public final static GPIOMode Output = new GPIOMode("Output");
    public final static GPIOMode Input = new GPIOMode("Input");
    public final static GPIOMode HighZ = new GPIOMode("HighZ");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Uses the same lookup as AtisMode.swigToEnum; for example, 2 gives HighZ and 3 throws.
     */
    public static GPIOMode swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + GPIOMode.class + " with value " + swigValue);
    }

    private GPIOMode(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private GPIOMode(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private GPIOMode(String swigName, GPIOMode swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static GPIOMode[] swigValues = { Output, Input, HighZ };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

/**
 * Wraps a native event record whose fields all live in native memory; each getter and setter goes
 * to libatisJNI, and no field value is held in Java.
 */
public static class Event {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * decode_buffer builds these with cMemoryOwn false, so calling delete on such an event frees
   * nothing.
   */
  protected Event(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Event obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Works the same way as the outer delete, but calls the event's own native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libatisJNI.delete_AtisInstance_Event(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Writes straight into the native record, so a later get on any wrapper of the same pointer sees
   * the new value.
   */
  public void setT_abs(long value) {
    libatisJNI.AtisInstance_Event_t_abs_set(swigCPtr, this, value);
  }

  public long getT_abs() {
    return libatisJNI.AtisInstance_Event_t_abs_get(swigCPtr, this);
  }

  public void setT_curr(long value) {
    libatisJNI.AtisInstance_Event_t_curr_set(swigCPtr, this, value);
  }

  public long getT_curr() {
    return libatisJNI.AtisInstance_Event_t_curr_get(swigCPtr, this);
  }

  public void setType(long value) {
    libatisJNI.AtisInstance_Event_type_set(swigCPtr, this, value);
  }

  public long getType() {
    return libatisJNI.AtisInstance_Event_type_get(swigCPtr, this);
  }

  public void setP(long value) {
    libatisJNI.AtisInstance_Event_p_set(swigCPtr, this, value);
  }

  public long getP() {
    return libatisJNI.AtisInstance_Event_p_get(swigCPtr, this);
  }

  public void setX(long value) {
    libatisJNI.AtisInstance_Event_x_set(swigCPtr, this, value);
  }

  public long getX() {
    return libatisJNI.AtisInstance_Event_x_get(swigCPtr, this);
  }

  public void setY(long value) {
    libatisJNI.AtisInstance_Event_y_set(swigCPtr, this, value);
  }

  public long getY() {
    return libatisJNI.AtisInstance_Event_y_get(swigCPtr, this);
  }

  /**
   * Allocates a new native event and takes ownership of it, so delete or finalize will free it.
   */
  public Event() {
    this(libatisJNI.new_AtisInstance_Event(), true);
  }

}

/**
 * Every call passes this along with swigCPtr, which keeps the wrapper reachable, and so not
 * finalized, while native code is using its pointer.
 */
public int get_last_err() {
    return libatisJNI.AtisInstance_get_last_err(swigCPtr, this);
  }

  /**
   * Passes bvec itself next to its pointer, which keeps bvec reachable during the native call.
   */
  public void set_biases(AtisBiases bvec) {
    libatisJNI.AtisInstance_set_biases(swigCPtr, this, AtisBiases.getCPtr(bvec), bvec);
  }

  /**
   * cmd is passed as a BigInteger, so the Java side does not limit it to the long range.
   */
  public void send_DAC_command(BigInteger cmd) {
    libatisJNI.AtisInstance_send_DAC_command(swigCPtr, this, cmd);
  }

  public void make_snapshot() {
    libatisJNI.AtisInstance_make_snapshot(swigCPtr, this);
  }

  public void start() {
    libatisJNI.AtisInstance_start(swigCPtr, this);
  }

  public void stop() {
    libatisJNI.AtisInstance_stop(swigCPtr, this);
  }

  public void startAER() {
    libatisJNI.AtisInstance_startAER(swigCPtr, this);
  }

  public void stopAER() {
    libatisJNI.AtisInstance_stopAER(swigCPtr, this);
  }

  public void start_ext() {
    libatisJNI.AtisInstance_start_ext(swigCPtr, this);
  }

  public void stop_ext() {
    libatisJNI.AtisInstance_stop_ext(swigCPtr, this);
  }

  public void reset() {
    libatisJNI.AtisInstance_reset(swigCPtr, this);
  }

  public void reset_ts() {
    libatisJNI.AtisInstance_reset_ts(swigCPtr, this);
  }

  public void reset_fifo() {
    libatisJNI.AtisInstance_reset_fifo(swigCPtr, this);
  }

  public void init_DACs() {
    libatisJNI.AtisInstance_init_DACs(swigCPtr, this);
  }

  /**
   * Sends the constant's integer, for example Master_Slave as 3; a null mode throws
   * NullPointerException before any native call is made.
   */
  public void set_mode(AtisMode mode) {
    libatisJNI.AtisInstance_set_mode(swigCPtr, this, mode.swigValue());
  }

  public void enable_master_output(boolean status) {
    libatisJNI.AtisInstance_enable_master_output(swigCPtr, this, status);
  }

  public void change_polarity() {
    libatisJNI.AtisInstance_change_polarity(swigCPtr, this);
  }

  public void set_ROI_parameters(long row_low, long row_high) {
    libatisJNI.AtisInstance_set_ROI_parameters(swigCPtr, this, row_low, row_high);
  }

  public void program_ROI() {
    libatisJNI.AtisInstance_program_ROI(swigCPtr, this);
  }

  /**
   * Only the raw pointer of the opaque vector handle is passed, not the handle object, unlike
   * set_biases.
   */
  public void set_ROI_all_parameters(SWIGTYPE_p_std__vectorT_std__pairT_unsigned_long_unsigned_long_t_t ROI_parameters) {
    libatisJNI.AtisInstance_set_ROI_all_parameters(swigCPtr, this, SWIGTYPE_p_std__vectorT_std__pairT_unsigned_long_unsigned_long_t_t.getCPtr(ROI_parameters));
  }

  public void set_couple(boolean status) {
    libatisJNI.AtisInstance_set_couple(swigCPtr, this, status);
  }

  public void set_APS_sequential(boolean status) {
    libatisJNI.AtisInstance_set_APS_sequential(swigCPtr, this, status);
  }

  public void set_ctrl_bias(boolean status) {
    libatisJNI.AtisInstance_set_ctrl_bias(swigCPtr, this, status);
  }

  public void set_LIFU_down(boolean status) {
    libatisJNI.AtisInstance_set_LIFU_down(swigCPtr, this, status);
  }

  public void set_ROI_APS(boolean status) {
    libatisJNI.AtisInstance_set_ROI_APS(swigCPtr, this, status);
  }

  public void set_ROI_TD(boolean status) {
    libatisJNI.AtisInstance_set_ROI_TD(swigCPtr, this, status);
  }

  public void set_shutter(boolean status) {
    libatisJNI.AtisInstance_set_shutter(swigCPtr, this, status);
  }

  public void set_output_driver_default(boolean status) {
    libatisJNI.AtisInstance_set_output_driver_default(swigCPtr, this, status);
  }

  public void set_roi_TD_inv(boolean status) {
    libatisJNI.AtisInstance_set_roi_TD_inv(swigCPtr, this, status);
  }

  public void set_timed_event(boolean status) {
    libatisJNI.AtisInstance_set_timed_event(swigCPtr, this, status);
  }

  /**
   * Sends the mode's integer, for example HighZ as 2; a null mode throws NullPointerException.
   */
  public void gpio1_mode(GPIOMode mode) {
    libatisJNI.AtisInstance_gpio1_mode(swigCPtr, this, mode.swigValue());
  }

  public void gpio2_mode(GPIOMode mode) {
    libatisJNI.AtisInstance_gpio2_mode(swigCPtr, this, mode.swigValue());
  }

  /**
   * Converts both modes to integers and sends them in input, output order.
   */
  public void gpio3_mode(GPIOMode input, GPIOMode output) {
    libatisJNI.AtisInstance_gpio3_mode(swigCPtr, this, input.swigValue(), output.swigValue());
  }

  public void set_gpio1_value(short val) {
    libatisJNI.AtisInstance_set_gpio1_value(swigCPtr, this, val);
  }

  public void set_gpio2_value(short val) {
    libatisJNI.AtisInstance_set_gpio2_value(swigCPtr, this, val);
  }

  public void set_gpio_value(long gpiovalue) {
    libatisJNI.AtisInstance_set_gpio_value(swigCPtr, this, gpiovalue);
  }

  public void set_gpio3_value(boolean val1, boolean val2) {
    libatisJNI.AtisInstance_set_gpio3_value(swigCPtr, this, val1, val2);
  }

  public short get_gpio1_value() {
    return libatisJNI.AtisInstance_get_gpio1_value(swigCPtr, this);
  }

  public short get_gpio2_value() {
    return libatisJNI.AtisInstance_get_gpio2_value(swigCPtr, this);
  }

  public long get_gpio_value() {
    return libatisJNI.AtisInstance_get_gpio_value(swigCPtr, this);
  }

  public boolean get_gpio3_ack() {
    return libatisJNI.AtisInstance_get_gpio3_ack(swigCPtr, this);
  }

  public boolean get_gpio3_req() {
    return libatisJNI.AtisInstance_get_gpio3_req(swigCPtr, this);
  }

  public void generic_trigger(int n) {
    libatisJNI.AtisInstance_generic_trigger(swigCPtr, this, n);
  }

  public void set_activate_imu(boolean val) {
    libatisJNI.AtisInstance_set_activate_imu(swigCPtr, this, val);
  }

  public void imu_initialize() {
    libatisJNI.AtisInstance_imu_initialize(swigCPtr, this);
  }

  public void imu_set_accel_sample_rate() {
    libatisJNI.AtisInstance_imu_set_accel_sample_rate(swigCPtr, this);
  }

  public void imu_set_gyro_sample_rate() {
    libatisJNI.AtisInstance_imu_set_gyro_sample_rate(swigCPtr, this);
  }

  public void imu_enable_raw_data_interrupt(boolean parm) {
    libatisJNI.AtisInstance_imu_enable_raw_data_interrupt(swigCPtr, this, parm);
  }

  /**
   * This form and the one with no argument call two separate native entry points; the size the
   * no-argument form uses is chosen on the native side.
   */
  public void allocate_buffer(long len) {
    libatisJNI.AtisInstance_allocate_buffer__SWIG_0(swigCPtr, this, len);
  }

  public void allocate_buffer() {
    libatisJNI.AtisInstance_allocate_buffer__SWIG_1(swigCPtr, this);
  }

  public int poll_buffer() {
    return libatisJNI.AtisInstance_poll_buffer(swigCPtr, this);
  }

  /**
   * Hands the buffer_size array itself to native code. A 0 result becomes null; otherwise the
   * pointer is wrapped without ownership, and nothing on the Java side frees it.
   */
  public SWIGTYPE_p_unsigned_char get_data(int[] buffer_size) {
    long cPtr = libatisJNI.AtisInstance_get_data(swigCPtr, this, buffer_size);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  /**
   * A 0 result becomes null; otherwise the returned Event does not own its record, so its delete
   * only clears the pointer.
   */
  public Event decode_buffer(int[] buffer_size) {
    long cPtr = libatisJNI.AtisInstance_decode_buffer(swigCPtr, this, buffer_size);
    return (cPtr == 0) ? null : new Event(cPtr, false);
  }

  public boolean is_running() {
    return libatisJNI.AtisInstance_is_running(swigCPtr, this);
  }

  public boolean is_ext_running() {
    return libatisJNI.AtisInstance_is_ext_running(swigCPtr, this);
  }

  /**
   * Static, so it can be called without a device instance.
   */
  public static String get_install_path() {
    return libatisJNI.AtisInstance_get_install_path();
  }

  public boolean atis_found() {
    return libatisJNI.AtisInstance_atis_found(swigCPtr, this);
  }

  public String get_serial() {
    return libatisJNI.AtisInstance_get_serial(swigCPtr, this);
  }

/**
 * Wraps a native listener under the same pointer and ownership rules as Event; in this class only
 * the protected constructor creates one.
 */
public static class TimeStampListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TimeStampListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TimeStampListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libatisJNI.delete_AtisInstance_TimeStampListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both setters pass an int timestamp part to the native listener.
   */
  public void set_time_stamp_high(int ts) {
    libatisJNI.AtisInstance_TimeStampListener_set_time_stamp_high(swigCPtr, this, ts);
  }

  public void set_time_stamp_low(int ts) {
    libatisJNI.AtisInstance_TimeStampListener_set_time_stamp_low(swigCPtr, this, ts);
  }

}

  /**
   * Static, so registration is not tied to any one AtisInstance; a null listener is sent as
   * pointer 0.
   */
  public static void add_listener(TimeStampListener l) {
    libatisJNI.AtisInstance_add_listener(TimeStampListener.getCPtr(l), l);
  }

  public static void remove_listener(TimeStampListener l) {
    libatisJNI.AtisInstance_remove_listener(TimeStampListener.getCPtr(l), l);
  }

  /**
   * Static, so these dispatch calls run without an instance and pass only ts.
   */
  public static void call_listener_timestamp_high(int ts) {
    libatisJNI.AtisInstance_call_listener_timestamp_high(ts);
  }

  public static void call_listener_timestamp_low(int ts) {
    libatisJNI.AtisInstance_call_listener_timestamp_low(ts);
  }

  /**
   * Passes each event's pointer together with the event itself; a null event is sent as pointer 0.
   */
  public void events_remain_from_to(Event _begin, Event _end) {
    libatisJNI.AtisInstance_events_remain_from_to(swigCPtr, this, Event.getCPtr(_begin), _begin, Event.getCPtr(_end), _end);
  }

  /**
   * Hands over a Java byte array directly, unlike get_data, which returns a native pointer.
   */
  public int get_buf_java(byte[] data) {
    return libatisJNI.AtisInstance_get_buf_java(swigCPtr, this, data);
  }

  /**
   * Read once from native code when this class is initialized, and fixed for the rest of the run.
   */
  public final static int ERROR_FifoOverflow = libatisJNI.AtisInstance_ERROR_FifoOverflow_get();
}
