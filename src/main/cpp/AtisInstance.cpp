#include "AtisInstance.h"
#include <stdlib.h>
#include <algorithm>
#include <fstream>
#include "atis_board.h"

// The instance's own clock: it keeps the time stamps that decoding broadcasts
class AtisInstance::Clock : public AtisInstance::TimeStampListener {
public:
  Clock() : high(0), low(0) {}
  void set_time_stamp_high(int ts) { high = ts; }
  void set_time_stamp_low(int ts) { low = ts; }
  unsigned int time() { return high << TIME_HIGH_SHIFT | low; }

private:
  unsigned int high, low;
};

static std::vector<AtisInstance::TimeStampListener *> listeners;

AtisInstance::AtisInstance(AtisBoard *board, std::string dir)
    : board(board), dir(dir), buffer(DEFAULT_BUFFER_SIZE), polled(0), last_err(0), clock(new Clock()) {
  add_listener(clock);
}

AtisInstance::~AtisInstance() {
  remove_listener(clock);
  delete clock;
}

int AtisInstance::get_last_err() {
  return last_err;
}

void AtisInstance::set_biases(AtisBiases &bvec) {
  for (int i = 0; i < N_BIASES; i++)
    send_DAC_command(bvec.get_encoded((AtisBiases::Bias)i));
}

void AtisInstance::send_DAC_command(uint64_t cmd) {
  board->write_register(REG_DAC, cmd);
}

// Sends the commands of the DAC files in dir (DAC_cmds_to_file's format)
void AtisInstance::init_DACs() {
  const char *files[] = {IDAC18_FILE, VDAC18_FILE, IDAC33_FILE, VDAC33_FILE};
  for (int i = 0; i < 4; i++) {
    std::ifstream in(path_in(dir, files[i]).c_str());
    std::string cmd;
    while (in >> cmd)
      send_DAC_command(strtoull(cmd.c_str(), NULL, 16));
  }
}

void AtisInstance::make_snapshot() {
  board->trigger(TRIG_SNAPSHOT);
}

void AtisInstance::start() {
  board->write_register(REG_RUN, 1);
}

void AtisInstance::stop() {
  board->write_register(REG_RUN, 0);
}

void AtisInstance::startAER() {
  board->write_register(REG_AER, 1);
}

void AtisInstance::stopAER() {
  board->write_register(REG_AER, 0);
}

void AtisInstance::start_ext() {
  board->write_register(REG_EXT_RUN, 1);
}

void AtisInstance::stop_ext() {
  board->write_register(REG_EXT_RUN, 0);
}

void AtisInstance::reset() {
  board->trigger(TRIG_RESET);
}

void AtisInstance::reset_ts() {
  board->trigger(TRIG_RESET_TS);
}

void AtisInstance::reset_fifo() {
  board->trigger(TRIG_RESET_FIFO);
  last_err = 0;
}

bool AtisInstance::is_running() {
  return board->read_register(REG_RUN) != 0;
}

bool AtisInstance::is_ext_running() {
  return board->read_register(REG_EXT_RUN) != 0;
}

void AtisInstance::set_mode(AtisMode mode) {
  board->write_register(REG_MODE, mode);
}

void AtisInstance::enable_master_output(bool status) {
  board->write_register(REG_MASTER_OUTPUT, status);
}

void AtisInstance::change_polarity() {
  board->write_register(REG_POLARITY, !board->read_register(REG_POLARITY));
}

// One inclusive row range
void AtisInstance::set_ROI_parameters(unsigned long row_low, unsigned long row_high) {
  roi.assign(1, std::make_pair(row_low, row_high));
}

void AtisInstance::set_ROI_all_parameters(std::vector<std::pair<unsigned long, unsigned long> > ROI_parameters) {
  roi = ROI_parameters;
}

// Sends the row ranges as a mask of rows
void AtisInstance::program_ROI() {
  uint64_t rows[ROI_ROW_WORDS] = {0};
  for (size_t i = 0; i < roi.size(); i++)
    for (unsigned long y = roi[i].first; y <= roi[i].second && y < ATIS_HEIGHT; y++)
      rows[y / 64] |= 1ULL << (y % 64);
  for (unsigned i = 0; i < ROI_ROW_WORDS; i++)
    board->write_register(REG_ROI_ROWS + i, rows[i]);
}

void AtisInstance::set_couple(bool status) {
  board->write_register(REG_COUPLE, status);
}

void AtisInstance::set_APS_sequential(bool status) {
  board->write_register(REG_APS_SEQUENTIAL, status);
}

void AtisInstance::set_ctrl_bias(bool status) {
  board->write_register(REG_CTRL_BIAS, status);
}

void AtisInstance::set_LIFU_down(bool status) {
  board->write_register(REG_LIFU_DOWN, status);
}

void AtisInstance::set_ROI_APS(bool status) {
  board->write_register(REG_ROI_APS, status);
}

void AtisInstance::set_ROI_TD(bool status) {
  board->write_register(REG_ROI_TD, status);
}

void AtisInstance::set_shutter(bool status) {
  board->write_register(REG_SHUTTER, status);
}

void AtisInstance::set_output_driver_default(bool status) {
  board->write_register(REG_OUTPUT_DRIVER_DEFAULT, status);
}

void AtisInstance::set_roi_TD_inv(bool status) {
  board->write_register(REG_ROI_TD_INV, status);
}

void AtisInstance::set_timed_event(bool status) {
  board->write_register(REG_TIMED_EVENT, status);
}

void AtisInstance::gpio1_mode(GPIOMode mode) {
  board->write_register(REG_GPIO1_MODE, mode);
}

void AtisInstance::gpio2_mode(GPIOMode mode) {
  board->write_register(REG_GPIO2_MODE, mode);
}

void AtisInstance::gpio3_mode(GPIOMode input, GPIOMode output) {
  board->write_register(REG_GPIO3_MODE, input | output << 8);
}

void AtisInstance::set_gpio1_value(unsigned char val) {
  board->write_register(REG_GPIO1, val);
}

void AtisInstance::set_gpio2_value(unsigned char val) {
  board->write_register(REG_GPIO2, val);
}

void AtisInstance::set_gpio_value(unsigned int gpiovalue) {
  board->write_register(REG_GPIO, gpiovalue);
}

void AtisInstance::set_gpio3_value(bool val1, bool val2) {
  board->write_register(REG_GPIO3, val1 | val2 << 1);
}

unsigned char AtisInstance::get_gpio1_value() {
  return board->read_register(REG_GPIO1);
}

unsigned char AtisInstance::get_gpio2_value() {
  return board->read_register(REG_GPIO2);
}

unsigned int AtisInstance::get_gpio_value() {
  return board->read_register(REG_GPIO);
}

bool AtisInstance::get_gpio3_req() {
  return board->read_register(REG_GPIO3) & 1;
}

bool AtisInstance::get_gpio3_ack() {
  return board->read_register(REG_GPIO3) >> 1 & 1;
}

void AtisInstance::generic_trigger(int n) {
  board->trigger(TRIG_GENERIC + n);
}

void AtisInstance::set_activate_imu(bool val) {
  board->write_register(REG_IMU_ACTIVE, val);
}

void AtisInstance::imu_initialize() {
  board->trigger(TRIG_IMU_INITIALIZE);
}

void AtisInstance::imu_set_accel_sample_rate() {
  board->trigger(TRIG_IMU_ACCEL_SAMPLE_RATE);
}

void AtisInstance::imu_set_gyro_sample_rate() {
  board->trigger(TRIG_IMU_GYRO_SAMPLE_RATE);
}

void AtisInstance::imu_enable_raw_data_interrupt(bool parm) {
  board->write_register(REG_IMU_RAW_INTERRUPT, parm);
}

void AtisInstance::allocate_buffer(unsigned long len) {
  buffer.assign(len, 0);
  polled = 0;
}

// Reads what the board has, up to the buffer's size
int AtisInstance::poll_buffer() {
  polled = board->read_pipe(buffer.data(), buffer.size());
  last_err = board->read_register(REG_FIFO_OVERFLOW) ? ERROR_FifoOverflow : 0;
  return polled;
}

unsigned char *AtisInstance::get_data(int *buffer_size) {
  *buffer_size = polled;
  return buffer.data();
}

// Decodes the polled words; *buffer_size becomes the event count
AtisInstance::Event *AtisInstance::decode_buffer(int *buffer_size) {
  events.clear();
  for (int i = 0; i + 4 <= polled; i += 4) {
    uint32_t word = buffer[i] | buffer[i + 1] << 8 | buffer[i + 2] << 16 | (uint32_t)buffer[i + 3] << 24;
    unsigned int type = word >> TYPE_SHIFT;
    if (type == EVENT_TIME_HIGH)
      call_listener_timestamp_high(word & TIME_HIGH_MASK);
    if (type != EVENT_TD && type != EVENT_APS)
      continue;
    Event e;
    e.t_curr = word & TIME_LOW_MASK;
    call_listener_timestamp_low(e.t_curr);
    e.t_abs = clock->time();
    e.type = type;
    e.p = word >> P_SHIFT & 1;
    e.x = word >> X_SHIFT & X_MASK;
    e.y = word >> Y_SHIFT & Y_MASK;
    events.push_back(e);
  }
  *buffer_size = events.size();
  return events.empty() ? NULL : &events[0];
}

// The first and the last event of the last decode
void AtisInstance::events_remain_from_to(Event &_begin, Event &_end) {
  if (events.empty())
    return;
  _begin = events.front();
  _end = events.back();
}

std::string AtisInstance::get_install_path() {
  return IS_Atis::get_install_path();
}

bool AtisInstance::atis_found() {
  return board->read_register(REG_SENSOR_ID) == ATIS_SENSOR_ID;
}

std::string AtisInstance::get_serial() {
  return board->serial;
}

void AtisInstance::add_listener(TimeStampListener *l) {
  if (l)
    listeners.push_back(l);
}

void AtisInstance::remove_listener(TimeStampListener *l) {
  listeners.erase(std::remove(listeners.begin(), listeners.end(), l), listeners.end());
}

void AtisInstance::call_listener_timestamp_high(int ts) {
  for (size_t i = 0; i < listeners.size(); i++)
    listeners[i]->set_time_stamp_high(ts);
}

void AtisInstance::call_listener_timestamp_low(int ts) {
  for (size_t i = 0; i < listeners.size(); i++)
    listeners[i]->set_time_stamp_low(ts);
}
