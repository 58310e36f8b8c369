#ifndef ATISBIASES_H
#define ATISBIASES_H

#include <stdint.h>
#include <string>
#include "IS_Atis.h"

// A set of the sensor's 26 biases, their modes and the DAC commands that program them.
class AtisBiases {
public:
  enum Bias {
    APSvrefL = 0, APSvrefH = 1, APSbiasOut = 2, APSbiasHyst = 3, CtrlbiasLP = 4, APSbiasTail = 5,
    CtrlbiasLBBuff = 6, TDbiasCas = 7, CtrlbiasDelTD = 8, TDbiasDiffOff = 9, CtrlbiasSeqDelAPS = 10,
    TDbiasInv = 11, CtrlbiasDelAPS = 12, TDbiasDiffOn = 13, biasSendReqPdY = 14, TDbiasFo = 15,
    biasSendReqPdX = 16, TDbiasDiff = 17, CtrlbiasGB = 18, TDbiasBulk = 19, TDbiasReqPuY = 20,
    TDbiasRefr = 21, TDbiasReqPuX = 22, TDbiasPR = 23, APSbiasReqPuY = 24, APSbiasReqPuX = 25
  };
  enum BiasMode { Current = 0, Voltage = 1, Auto = 2 };

  AtisBiases();
  void set(Bias bias, double value);
  double get(Bias bias);
  static double get_max(Bias bias);
  uint64_t get_encoded(Bias bias);
  void set_mode(Bias bias, BiasMode mode);
  BiasMode get_mode(Bias bias);
  int get_reachable_value(Bias bias);
  int get_reachable_value(Bias bias, BiasMode *mode_out);
  static std::string name(Bias bias);
  static Bias to_bias(std::string bias_name);
  static AtisBiases *from_file(std::string filename);
  void use_internal_generator(bool enabled);
  bool is_using_internal_generator();
  void use_calibration_data(bool enabled);
  bool is_using_calibration_data();
  void to_file(std::string filename);
  void DAC_cmds_to_file(std::string filename, bool uncalibrated_voltages);
  void load_calibration_data_from_files(std::string slope_fpn, std::string offset_fpn, std::string b_low_fpn, std::string pot_fpn);
  static void set_path_to_biasgen(std::string path);

private:
  BiasMode used_mode(Bias bias);
  int code(Bias bias, bool calibrated);
  uint64_t encode(Bias bias, bool calibrated);

  double values[N_BIASES];
  BiasMode modes[N_BIASES];
  bool internal_generator, calibration;
  double slope[N_BIASES], offset[N_BIASES], b_low[N_BIASES], pot[N_BIASES];
};

#endif
