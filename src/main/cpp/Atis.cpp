#include "Atis.h"
#include "atis_board.h"

std::vector<std::string> Atis::list() {
  return AtisBoard::list();
}

// The first attached board; an empty dir means the install path
AtisInstance *Atis::open_atis(std::string dir_path) {
  std::vector<std::string> serials = list();
  if (serials.empty())
    return NULL;
  return new AtisInstance(AtisBoard::open(serials[0]), dir_path.empty() ? IS_Atis::get_install_path() : dir_path);
}

AtisInstance *Atis::open_atis_flash(std::string dir_path, std::string firmware_path) {
  return load_firmware(open_atis(dir_path), firmware_path);
}

AtisInstance *Atis::open_atis_auto(std::string dir_path, std::string firmware_path) {
  AtisInstance *atis = open_atis(dir_path);
  return atis && atis->atis_found() ? atis : load_firmware(atis, firmware_path);
}

// Loads the firmware (atis.bit in the instance's dir when none is named) onto the board of atis;
// NULL when it cannot be loaded
AtisInstance *Atis::load_firmware(AtisInstance *atis, const std::string &firmware_path) {
  if (atis && !atis->board->load_firmware(firmware_path.empty() ? path_in(atis->dir, "atis.bit") : firmware_path)) {
    delete atis;
    return NULL;
  }
  return atis;
}
