#include "IS_Atis.h"

static std::string install_path;

std::string IS_Atis::get_install_path() {
  return install_path;
}

void IS_Atis::set_install_path(std::string install_root) {
  install_path = install_root;
}

std::string path_in(const std::string &dir, const std::string &name) {
  if (dir.empty() || (!name.empty() && name[0] == '/'))
    return name;
  return dir + "/" + name;
}
