#include <jni.h>

/* AES password for the encrypted columns of sentences.db, read by StringUtils.getAESPassword. */
JNIEXPORT jstring JNICALL
Java_com_evvetra_mostenglishphrases_common_StringUtils_getAESPassword(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "Mep7Rk2vXq9Lw4Tz");
}
