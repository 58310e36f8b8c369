#ifndef IS_ATIS_H
#define IS_ATIS_H

#include <string>

// Module constants
#define N_BIASES 26
#define IDAC18_FILE "IDAC18.txt"
#define VDAC18_FILE "VDAC18.txt"
#define IDAC33_FILE "IDAC33.txt"
#define VDAC33_FILE "VDAC33.txt"
#define DEFAULT_BUFFER_SIZE 1048576

// Where libatis is installed; empty means the current directory.
class IS_Atis {
public:
  static std::string get_install_path();
  static void set_install_path(std::string install_root);
};

#ifndef SWIG
// name as it is when absolute or dir is empty, else dir/name
std::string path_in(const std::string &dir, const std::string &name);
#endif

#endif
