/*
 * Stand-in for the game's native library (libgame.so), which is not part of this project. It
 * implements the callbacks that VirtualKeyboardHandler's Java side calls and prints each call with
 * its arguments.
 */
#include <jni.h>
#include <stdio.h>

#define CALLBACK(name) JNIEXPORT void JNICALL Java_com_sellerex_titan_VirtualKeyboardHandler_##name

CALLBACK(inputSelectionChanged)(JNIEnv *env, jclass cls, jint start, jint end) {
    printf("native: inputSelectionChanged(%d, %d)\n", start, end);
    fflush(stdout);
}

CALLBACK(inputTextChanged)(JNIEnv *env, jclass cls, jstring text) {
    const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    printf("native: inputTextChanged('%s')\n", chars ? chars : "(null)");
    fflush(stdout);
    if (chars) (*env)->ReleaseStringUTFChars(env, text, chars);
}

CALLBACK(inputOkPressed)(JNIEnv *env, jclass cls) {
    printf("native: inputOkPressed()\n");
    fflush(stdout);
}

CALLBACK(inputEscPressed)(JNIEnv *env, jclass cls) {
    printf("native: inputEscPressed()\n");
    fflush(stdout);
}

CALLBACK(inputKeyboardDismissed)(JNIEnv *env, jclass cls) {
    printf("native: inputKeyboardDismissed()\n");
    fflush(stdout);
}
