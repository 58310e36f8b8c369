/* SWIG interface of libatis: swig -c++ -java -package com.pelbefen.libatis libatis.i */
%module libatis

%{
#include <stdio.h>
#include <algorithm>
#include "IS_Atis.h"
#include "AtisBiases.h"
#include "AtisInstance.h"
#include "Atis.h"
%}

%include "stdint.i"
%include "std_string.i"
%include "typemaps.i"
%apply int *INOUT { int *buffer_size };

/* Written by hand below */
%native(set_JNIEnv) void set_JNIEnv(int version, char *jdir);
%native(testC) void testC();

%include "IS_Atis.h"
%include "AtisBiases.h"
%include "AtisInstance.h"
%include "Atis.h"

%{
static JavaVM *kept_vm = NULL;
static jint kept_version = 0;

extern "C" {

/* Keeps the JavaVM and the JNI version; dir becomes the install path */
SWIGEXPORT void JNICALL Java_com_pelbefen_libatis_libatisJNI_set_1JNIEnv(JNIEnv *jenv, jclass, jint version, jstring jdir) {
  jenv->GetJavaVM(&kept_vm);
  kept_version = version;
  const char *dir = jenv->GetStringUTFChars(jdir, NULL);
  IS_Atis::set_install_path(dir);
  jenv->ReleaseStringUTFChars(jdir, dir);
}

SWIGEXPORT void JNICALL Java_com_pelbefen_libatis_libatisJNI_testC(JNIEnv *, jclass) {
  if (!kept_vm) {
    printf("testC: no JNI environment kept yet\n");
  } else {
    JNIEnv *env;
    bool accepted = kept_vm->GetEnv((void **)&env, kept_version) == JNI_OK;
    printf("testC: JNI version 0x%08x, GetEnv %s it, install path '%s'\n", (unsigned)kept_version,
           accepted ? "accepted" : "refused", IS_Atis::get_install_path().c_str());
  }
  fflush(stdout);
}

/* Copies as many of the polled bytes as fit into data; returns how many */
SWIGEXPORT jint JNICALL Java_com_pelbefen_libatis_libatisJNI_AtisInstance_1get_1buf_1java(JNIEnv *jenv, jclass, jlong jarg1, jobject, jbyteArray data) {
  int n = 0;
  unsigned char *buf = (*(AtisInstance **)&jarg1)->get_data(&n);
  n = std::min(n, (int)jenv->GetArrayLength(data));
  jenv->SetByteArrayRegion(data, 0, n, (const jbyte *)buf);
  return n;
}

}
%}
