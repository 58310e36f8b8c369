// Stand-in for the ATIS camera board and its USB link: no board exists here (see atis_board.h).
#include "atis_board.h"
#include <stdio.h>
#include <stdlib.h>
#include <fstream>
#include <map>
#include <sstream>

static const size_t FIFO_WORDS = (1 << 20) / 4;

static bool tracing() {
  return getenv("ATIS_BOARD_TRACE") != NULL;
}

std::vector<std::string> AtisBoard::list() {
  std::vector<std::string> serials;
  const char *boards = getenv("ATIS_BOARDS");
  if (!boards)
    serials.push_back("ATIS-0001");
  std::stringstream in(boards ? boards : "");
  std::string serial;
  while (std::getline(in, serial, ','))
    if (!serial.empty())
      serials.push_back(serial);
  return serials;
}

AtisBoard *AtisBoard::open(const std::string &serial) {
  static std::map<std::string, AtisBoard *> boards;
  AtisBoard *&board = boards[serial];
  if (!board)
    board = new AtisBoard(serial);
  return board;
}

AtisBoard::AtisBoard(const std::string &serial) : serial(serial), firmware(false) {
  after_firmware();
}

// The state the firmware starts in
void AtisBoard::after_firmware() {
  for (unsigned i = 0; i < REG_COUNT; i++)
    regs[i] = 0;
  regs[REG_SENSOR_ID] = ATIS_SENSOR_ID;
  time = 0;
  time_high_sent = -1;
  fifo.clear();
}

bool AtisBoard::load_firmware(const std::string &file) {
  std::ifstream in(file.c_str());
  if (!in)
    return false;
  firmware = true;
  after_firmware();
  return true;
}

void AtisBoard::write_register(unsigned reg, uint64_t value) {
  if (tracing())
    fprintf(stderr, "%s: write %u = 0x%llx\n", serial.c_str(), reg, (unsigned long long)value);
  if (firmware)
    regs[reg] = value;
}

uint64_t AtisBoard::read_register(unsigned reg) {
  return firmware ? regs[reg] : 0;
}

bool AtisBoard::row_active(unsigned y, bool aps) {
  bool in_roi = regs[REG_ROI_ROWS + y / 64] >> (y % 64) & 1;
  if (aps)
    return !regs[REG_ROI_APS] || in_roi;
  return !regs[REG_ROI_TD] || in_roi != (regs[REG_ROI_TD_INV] != 0);
}

void AtisBoard::trigger(unsigned n) {
  if (tracing())
    fprintf(stderr, "%s: trigger %u\n", serial.c_str(), n);
  if (!firmware)
    return;
  if (n == TRIG_RESET)
    after_firmware();
  if (n == TRIG_RESET_TS) {
    time = 0;
    time_high_sent = -1;
  }
  if (n == TRIG_RESET_FIFO) {
    fifo.clear();
    regs[REG_FIFO_OVERFLOW] = 0;
  }
  if (n == TRIG_SNAPSHOT)
    for (unsigned y = 0; y < ATIS_HEIGHT; y++)
      if (row_active(y, true))
        for (unsigned x = 0; x < ATIS_WIDTH; x++)
          queue_event(EVENT_APS, x, y);
}

void AtisBoard::queue(uint32_t word) {
  if (fifo.size() < FIFO_WORDS)
    fifo.push_back(word);
  else
    regs[REG_FIFO_OVERFLOW] = 1;
}

void AtisBoard::queue_event(EventType type, unsigned x, unsigned y) {
  queue((uint32_t)type << TYPE_SHIFT | (uint32_t)(regs[REG_POLARITY] & 1) << P_SHIFT
        | x << X_SHIFT | y << Y_SHIFT | (time & TIME_LOW_MASK));
}

size_t AtisBoard::read_pipe(unsigned char *buf, size_t len) {
  if (firmware && regs[REG_RUN]) {
    time += 100;
    if (time_high_sent != time >> TIME_HIGH_SHIFT) {
      time_high_sent = time >> TIME_HIGH_SHIFT;
      queue((uint32_t)EVENT_TIME_HIGH << TYPE_SHIFT | (time_high_sent & TIME_HIGH_MASK));
    }
    for (unsigned y = 0; y < ATIS_HEIGHT; y++)
      if (row_active(y, false))
        queue_event(EVENT_TD, time / 100 % ATIS_WIDTH, y);
  }
  size_t n = 0;
  for (; n + 4 <= len && !fifo.empty(); n += 4) {
    uint32_t word = fifo.front();
    fifo.pop_front();
    for (int i = 0; i < 4; i++)
      buf[n + i] = word >> (8 * i);
  }
  return n;
}
