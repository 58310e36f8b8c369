#ifndef ATIS_H
#define ATIS_H

#include <string>
#include <vector>
#include "AtisInstance.h"

// Finds the attached camera boards and opens them.
class Atis {
public:
  AtisInstance *open_atis(std::string dir_path = "");
  AtisInstance *open_atis_flash(std::string dir_path = "", std::string firmware_path = "");
  AtisInstance *open_atis_auto(std::string dir_path = "", std::string firmware_path = "");
  std::vector<std::string> list();

private:
  AtisInstance *load_firmware(AtisInstance *atis, const std::string &firmware_path);
};

#endif
