#include "AtisBiases.h"
#include <cmath>
#include <fstream>

// One line per bias: its name, its supply in volts (the maximum), its natural mode.
static const struct { const char *name; double max; AtisBiases::BiasMode mode; } biases[N_BIASES] = {
  {"APSvrefL", 3.3, AtisBiases::Voltage},
  {"APSvrefH", 3.3, AtisBiases::Voltage},
  {"APSbiasOut", 3.3, AtisBiases::Current},
  {"APSbiasHyst", 3.3, AtisBiases::Current},
  {"CtrlbiasLP", 1.8, AtisBiases::Current},
  {"APSbiasTail", 3.3, AtisBiases::Current},
  {"CtrlbiasLBBuff", 1.8, AtisBiases::Current},
  {"TDbiasCas", 1.8, AtisBiases::Current},
  {"CtrlbiasDelTD", 1.8, AtisBiases::Current},
  {"TDbiasDiffOff", 1.8, AtisBiases::Current},
  {"CtrlbiasSeqDelAPS", 1.8, AtisBiases::Current},
  {"TDbiasInv", 1.8, AtisBiases::Current},
  {"CtrlbiasDelAPS", 1.8, AtisBiases::Current},
  {"TDbiasDiffOn", 1.8, AtisBiases::Current},
  {"biasSendReqPdY", 1.8, AtisBiases::Current},
  {"TDbiasFo", 1.8, AtisBiases::Current},
  {"biasSendReqPdX", 1.8, AtisBiases::Current},
  {"TDbiasDiff", 1.8, AtisBiases::Current},
  {"CtrlbiasGB", 1.8, AtisBiases::Current},
  {"TDbiasBulk", 1.8, AtisBiases::Current},
  {"TDbiasReqPuY", 1.8, AtisBiases::Current},
  {"TDbiasRefr", 1.8, AtisBiases::Current},
  {"TDbiasReqPuX", 1.8, AtisBiases::Current},
  {"TDbiasPR", 1.8, AtisBiases::Current},
  {"APSbiasReqPuY", 3.3, AtisBiases::Current},
  {"APSbiasReqPuX", 3.3, AtisBiases::Current},
};

static std::string biasgen_path;

AtisBiases::AtisBiases() : internal_generator(false), calibration(false) {
  for (int i = 0; i < N_BIASES; i++) {
    values[i] = 0;
    modes[i] = Auto;
    // until calibration data is loaded, it gives the uncalibrated codes
    slope[i] = 4095 / biases[i].max;
    offset[i] = b_low[i] = pot[i] = 0;
  }
}

void AtisBiases::set(Bias bias, double value) {
  values[bias] = value;
}

double AtisBiases::get(Bias bias) {
  return values[bias];
}

double AtisBiases::get_max(Bias bias) {
  return biases[bias].max;
}

void AtisBiases::set_mode(Bias bias, BiasMode mode) {
  modes[bias] = mode;
}

AtisBiases::BiasMode AtisBiases::get_mode(Bias bias) {
  return modes[bias];
}

AtisBiases::BiasMode AtisBiases::used_mode(Bias bias) {
  return modes[bias] == Auto ? biases[bias].mode : modes[bias];
}

// The 12-bit DAC code of the bias's value
int AtisBiases::code(Bias bias, bool calibrated) {
  double c = round(calibrated ? slope[bias] * values[bias] + offset[bias] : values[bias] / biases[bias].max * 4095);
  return c < 0 ? 0 : c > 4095 ? 4095 : (int)c;
}

int AtisBiases::get_reachable_value(Bias bias) {
  return get_reachable_value(bias, NULL);
}

int AtisBiases::get_reachable_value(Bias bias, BiasMode *mode_out) {
  if (mode_out)
    *mode_out = used_mode(bias);
  return code(bias, calibration);
}

// code in bits 0-11, pot 16-23, b_low 24, internal generator 25, DAC 28-29, bias number 32-39
uint64_t AtisBiases::encode(Bias bias, bool calibrated) {
  uint64_t cmd = code(bias, calibrated);
  if (calibrated)
    cmd |= ((uint64_t)pot[bias] & 0xFF) << 16 | (uint64_t)(b_low[bias] != 0) << 24;
  if (internal_generator)
    cmd |= 1ULL << 25;
  uint64_t dac = (biases[bias].max > 1.8 ? 2 : 0) + (used_mode(bias) == Voltage ? 1 : 0);
  return cmd | dac << 28 | (uint64_t)bias << 32;
}

uint64_t AtisBiases::get_encoded(Bias bias) {
  return encode(bias, calibration);
}

std::string AtisBiases::name(Bias bias) {
  return biases[bias].name;
}

AtisBiases::Bias AtisBiases::to_bias(std::string bias_name) {
  for (int i = 0; i < N_BIASES; i++)
    if (bias_name == biases[i].name)
      return (Bias)i;
  return (Bias)-1;
}

AtisBiases *AtisBiases::from_file(std::string filename) {
  std::ifstream in(filename.c_str());
  if (!in)
    return NULL;
  AtisBiases *b = new AtisBiases();
  std::string bias_name;
  double value;
  int mode;
  while (in >> bias_name >> value >> mode) {
    int i = to_bias(bias_name);
    if (i >= 0 && i < N_BIASES) {
      b->values[i] = value;
      b->modes[i] = (BiasMode)mode;
    }
  }
  return b;
}

void AtisBiases::use_internal_generator(bool enabled) {
  internal_generator = enabled;
}

bool AtisBiases::is_using_internal_generator() {
  return internal_generator;
}

void AtisBiases::use_calibration_data(bool enabled) {
  calibration = enabled;
}

bool AtisBiases::is_using_calibration_data() {
  return calibration;
}

void AtisBiases::to_file(std::string filename) {
  std::ofstream out(filename.c_str());
  out.precision(17);
  for (int i = 0; i < N_BIASES; i++)
    out << biases[i].name << " " << values[i] << " " << modes[i] << "\n";
}

void AtisBiases::DAC_cmds_to_file(std::string filename, bool uncalibrated_voltages) {
  std::ofstream out(filename.c_str());
  for (int i = 0; i < N_BIASES; i++) {
    Bias bias = (Bias)i;
    bool calibrated = calibration && !(uncalibrated_voltages && used_mode(bias) == Voltage);
    out << "0x" << std::hex << encode(bias, calibrated) << "\n";
  }
}

// N_BIASES numbers in bias order; a relative name is taken in the biasgen folder
static void read_numbers(const std::string &name, double *numbers) {
  std::ifstream in(path_in(biasgen_path, name).c_str());
  for (int i = 0; i < N_BIASES && in >> numbers[i]; i++)
    ;
}

void AtisBiases::load_calibration_data_from_files(std::string slope_fpn, std::string offset_fpn, std::string b_low_fpn, std::string pot_fpn) {
  read_numbers(slope_fpn, slope);
  read_numbers(offset_fpn, offset);
  read_numbers(b_low_fpn, b_low);
  read_numbers(pot_fpn, pot);
}

void AtisBiases::set_path_to_biasgen(std::string path) {
  biasgen_path = path;
}
