#ifndef ATISINSTANCE_H
#define ATISINSTANCE_H

#include <stdint.h>
#include <string>
#include <utility>
#include <vector>
#include "AtisBiases.h"
#include "IS_Atis.h"

class AtisBoard;

// An opened camera: its sensor settings, its acquisition and its events. Atis opens it.
class AtisInstance {
public:
  enum AtisMode { Master, Slave, Init, Master_Slave, Slave_Slave };
  enum GPIOMode { Output, Input, HighZ };

  struct Event {
    unsigned int t_abs;
    unsigned int t_curr;
    unsigned int type;
    unsigned int p;
    unsigned int x;
    unsigned int y;
  };

  // Gets the time stamps that decoding broadcasts
  class TimeStampListener {
  public:
    virtual ~TimeStampListener() {}
    virtual void set_time_stamp_high(int ts) = 0;
    virtual void set_time_stamp_low(int ts) = 0;
  };

  static const int ERROR_FifoOverflow = 1;

  ~AtisInstance();
  int get_last_err();
  void set_biases(AtisBiases &bvec);
  void send_DAC_command(uint64_t cmd);
  void make_snapshot();
  void start();
  void stop();
  void startAER();
  void stopAER();
  void start_ext();
  void stop_ext();
  void reset();
  void reset_ts();
  void reset_fifo();
  void init_DACs();
  void set_mode(AtisMode mode);
  void enable_master_output(bool status);
  void change_polarity();
  void set_ROI_parameters(unsigned long row_low, unsigned long row_high);
  void program_ROI();
  void set_ROI_all_parameters(std::vector<std::pair<unsigned long, unsigned long> > ROI_parameters);
  void set_couple(bool status);
  void set_APS_sequential(bool status);
  void set_ctrl_bias(bool status);
  void set_LIFU_down(bool status);
  void set_ROI_APS(bool status);
  void set_ROI_TD(bool status);
  void set_shutter(bool status);
  void set_output_driver_default(bool status);
  void set_roi_TD_inv(bool status);
  void set_timed_event(bool status);
  void gpio1_mode(GPIOMode mode);
  void gpio2_mode(GPIOMode mode);
  void gpio3_mode(GPIOMode input, GPIOMode output);
  void set_gpio1_value(unsigned char val);
  void set_gpio2_value(unsigned char val);
  void set_gpio_value(unsigned int gpiovalue);
  void set_gpio3_value(bool val1, bool val2);
  unsigned char get_gpio1_value();
  unsigned char get_gpio2_value();
  unsigned int get_gpio_value();
  bool get_gpio3_ack();
  bool get_gpio3_req();
  void generic_trigger(int n);
  void set_activate_imu(bool val);
  void imu_initialize();
  void imu_set_accel_sample_rate();
  void imu_set_gyro_sample_rate();
  void imu_enable_raw_data_interrupt(bool parm);
  void allocate_buffer(unsigned long len = DEFAULT_BUFFER_SIZE);
  int poll_buffer();
  unsigned char *get_data(int *buffer_size);
  Event *decode_buffer(int *buffer_size);
  bool is_running();
  bool is_ext_running();
  static std::string get_install_path();
  bool atis_found();
  std::string get_serial();
  static void add_listener(TimeStampListener *l);
  static void remove_listener(TimeStampListener *l);
  static void call_listener_timestamp_high(int ts);
  static void call_listener_timestamp_low(int ts);
  void events_remain_from_to(Event &_begin, Event &_end);

private:
  friend class Atis;
  class Clock;
  AtisInstance(AtisBoard *board, std::string dir);

  AtisBoard *board;
  std::string dir;
  std::vector<unsigned char> buffer;
  int polled;
  int last_err;
  std::vector<Event> events;
  std::vector<std::pair<unsigned long, unsigned long> > roi;
  Clock *clock;
};

#endif
