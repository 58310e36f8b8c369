// Stand-in for the ATIS camera board and its USB link: no board exists here. It keeps the
// registers, answers the triggers and fills its event pipe as the board would. ATIS_BOARDS names
// the attached boards; with ATIS_BOARD_TRACE set it prints each write and trigger to stderr.
#ifndef ATIS_BOARD_H
#define ATIS_BOARD_H

#include <stddef.h>
#include <stdint.h>
#include <deque>
#include <string>
#include <vector>
#include "atis_protocol.h"

class AtisBoard {
public:
  // The serials of the attached boards
  static std::vector<std::string> list();
  // The one board object of that serial
  static AtisBoard *open(const std::string &serial);

  const std::string serial;
  bool load_firmware(const std::string &file);
  void write_register(unsigned reg, uint64_t value);
  uint64_t read_register(unsigned reg);
  void trigger(unsigned n);
  // Moves the time on while running, then reads whole words from the FIFO; returns the bytes read
  size_t read_pipe(unsigned char *buf, size_t len);

private:
  explicit AtisBoard(const std::string &serial);
  void after_firmware();
  bool row_active(unsigned y, bool aps);
  void queue(uint32_t word);
  void queue_event(EventType type, unsigned x, unsigned y);

  bool firmware;
  uint64_t regs[REG_COUNT];
  uint32_t time;
  int64_t time_high_sent;
  std::deque<uint32_t> fifo;
};

#endif
