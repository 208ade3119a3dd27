/*
 * Stand-in for the native library "twinfinder", the maker's hidden code, which cannot be had here.
 * It lets app.upload.TwinFinderNative load. Its key check never passes: every call refuses with a
 * SecurityException.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_me_caldedor_twinfinder_utils_Checker_00024Companion_checkKey(
        JNIEnv *env, jobject self, jstring key, jstring pid) {
    jclass error = (*env)->FindClass(env, "java/lang/SecurityException");
    if (error != NULL) {
        (*env)->ThrowNew(env, error, "signature check failed");
    }
}
