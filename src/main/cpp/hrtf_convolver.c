/*
 * vrtheater_native: the JNI side of it.tornevia.apps.cardboardcinema.media.NativeHrtfConvolver.
 *
 * One convolver holds a left and a right impulse response of filterLength taps and the history of its mono input.
 * process() runs the same direct-form FIR as SpatialAudioProcessor.convolve (tap 0 on the newest sample), once per
 * ear, rounds and clamps to 16 bits. setHrir() swaps the responses and keeps the history: the caller crossfades.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int length;
    int sampleRate;
    float *left;
    float *right;
    float *history; /* circular, length samples */
    int index;      /* slot of the newest sample */
} Convolver;

static jshort clamp_to_short(float value) {
    long rounded = lroundf(value);
    if (rounded > 32767) return 32767;
    if (rounded < -32768) return -32768;
    return (jshort) rounded;
}

JNIEXPORT jlong JNICALL
Java_it_tornevia_apps_cardboardcinema_media_NativeHrtfConvolver_nativeCreate(JNIEnv *env, jclass cls,
                                                                             jint filterLength, jint fs) {
    if (filterLength <= 0) return 0;
    Convolver *c = calloc(1, sizeof(Convolver));
    if (c == NULL) return 0;
    c->length = filterLength;
    c->sampleRate = fs;
    c->left = calloc((size_t) filterLength, sizeof(float));
    c->right = calloc((size_t) filterLength, sizeof(float));
    c->history = calloc((size_t) filterLength, sizeof(float));
    if (c->left == NULL || c->right == NULL || c->history == NULL) {
        free(c->left);
        free(c->right);
        free(c->history);
        free(c);
        return 0;
    }
    c->left[0] = 1.0f;
    c->right[0] = 1.0f;
    c->index = filterLength - 1;
    return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL
Java_it_tornevia_apps_cardboardcinema_media_NativeHrtfConvolver_nativeDestroy(JNIEnv *env, jclass cls, jlong handle) {
    Convolver *c = (Convolver *) (intptr_t) handle;
    if (c == NULL) return;
    free(c->left);
    free(c->right);
    free(c->history);
    free(c);
}

JNIEXPORT void JNICALL
Java_it_tornevia_apps_cardboardcinema_media_NativeHrtfConvolver_nativeProcess(JNIEnv *env, jclass cls, jlong handle,
                                                                              jshortArray in, jshortArray outLeft,
                                                                              jshortArray outRight, jint frames) {
    Convolver *c = (Convolver *) (intptr_t) handle;
    if (c == NULL || frames <= 0) return;
    jshort *input = (*env)->GetShortArrayElements(env, in, NULL);
    jshort *left = (*env)->GetShortArrayElements(env, outLeft, NULL);
    jshort *right = (*env)->GetShortArrayElements(env, outRight, NULL);
    int n = c->length;
    for (int i = 0; i < frames; i++) {
        c->index = (c->index + 1) % n;
        c->history[c->index] = input[i];
        float sumLeft = 0.0f;
        float sumRight = 0.0f;
        int idx = c->index;
        for (int k = 0; k < n; k++) {
            sumLeft += c->left[k] * c->history[idx];
            sumRight += c->right[k] * c->history[idx];
            if (--idx < 0) idx = n - 1;
        }
        left[i] = clamp_to_short(sumLeft);
        right[i] = clamp_to_short(sumRight);
    }
    (*env)->ReleaseShortArrayElements(env, in, input, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, outLeft, left, 0);
    (*env)->ReleaseShortArrayElements(env, outRight, right, 0);
}

JNIEXPORT void JNICALL
Java_it_tornevia_apps_cardboardcinema_media_NativeHrtfConvolver_nativeSetHrir(JNIEnv *env, jclass cls, jlong handle,
                                                                              jfloatArray left, jfloatArray right) {
    Convolver *c = (Convolver *) (intptr_t) handle;
    if (c == NULL) return;
    jsize count = (*env)->GetArrayLength(env, left);
    if (count > c->length) count = c->length;
    memset(c->left, 0, sizeof(float) * (size_t) c->length);
    memset(c->right, 0, sizeof(float) * (size_t) c->length);
    (*env)->GetFloatArrayRegion(env, left, 0, count, c->left);
    count = (*env)->GetArrayLength(env, right);
    if (count > c->length) count = c->length;
    (*env)->GetFloatArrayRegion(env, right, 0, count, c->right);
}
