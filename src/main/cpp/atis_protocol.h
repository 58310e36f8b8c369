#ifndef ATIS_PROTOCOL_H
#define ATIS_PROTOCOL_H

#include <stdint.h>

// What the library and the camera board say to each other: register and trigger numbers and the
// layout of the event words.

const unsigned ROI_ROW_WORDS = 4;

// Registers; a setting's register holds its value.
enum AtisRegister {
  REG_SENSOR_ID,        // ATIS_SENSOR_ID once the sensor answers, else 0
  REG_RUN, REG_AER, REG_EXT_RUN,
  REG_DAC,              // a write sends one DAC command
  REG_MODE, REG_MASTER_OUTPUT, REG_POLARITY, REG_COUPLE, REG_APS_SEQUENTIAL, REG_CTRL_BIAS,
  REG_LIFU_DOWN, REG_ROI_APS, REG_ROI_TD, REG_SHUTTER, REG_OUTPUT_DRIVER_DEFAULT, REG_ROI_TD_INV,
  REG_TIMED_EVENT,
  REG_GPIO1_MODE, REG_GPIO2_MODE,
  REG_GPIO3_MODE,       // input mode in bits 0-7, output mode in 8-15
  REG_GPIO1, REG_GPIO2, REG_GPIO,
  REG_GPIO3,            // req in bit 0, ack in bit 1
  REG_IMU_ACTIVE, REG_IMU_RAW_INTERRUPT,
  REG_FIFO_OVERFLOW,    // set by the board when its FIFO dropped data
  REG_ROI_ROWS,         // ROI_ROW_WORDS words: bit y % 64 of word y / 64 says row y is in the ROI
  REG_COUNT = REG_ROI_ROWS + ROI_ROW_WORDS
};
enum AtisTrigger {
  TRIG_RESET, TRIG_RESET_TS, TRIG_RESET_FIFO, TRIG_SNAPSHOT,
  TRIG_IMU_INITIALIZE, TRIG_IMU_ACCEL_SAMPLE_RATE, TRIG_IMU_GYRO_SAMPLE_RATE,
  TRIG_GENERIC          // generic trigger n is TRIG_GENERIC + n
};

const uint32_t ATIS_SENSOR_ID = 0xA7150;
const unsigned ATIS_WIDTH = 304, ATIS_HEIGHT = 240;

// Event words: 32 bits, little-endian. Bits 31-28 the type; an event has its polarity in bit 27,
// x in 26-18, y in 17-10 and the time low (us) in 9-0; a time-high word has time >> 10 in 27-0.
enum EventType { EVENT_TD = 0x0, EVENT_APS = 0x1, EVENT_TIME_HIGH = 0xE };
const unsigned TYPE_SHIFT = 28, P_SHIFT = 27, X_SHIFT = 18, Y_SHIFT = 10;
const uint32_t X_MASK = 0x1FF, Y_MASK = 0xFF, TIME_LOW_MASK = 0x3FF, TIME_HIGH_MASK = 0xFFFFFFF;
const unsigned TIME_HIGH_SHIFT = 10;

#endif
