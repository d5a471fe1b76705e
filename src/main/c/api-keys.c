/* The app's settings, compiled in from the Maven properties that point at the server. */
#include <jni.h>

#define GETTER(name, value) \
    JNIEXPORT jstring JNICALL Java_com_valvidor_driver_G_##name(JNIEnv *env, jobject thiz) { \
        return (*env)->NewStringUTF(env, value); \
    }

GETTER(getAPIKey, API_KEY)
GETTER(getbaseurl, BASE_URL)
GETTER(getpasssh, SSH_PASSWORD)
GETTER(getlogincheck, LOGIN_CHECK_URL)
GETTER(getdownloadUrl, DOWNLOAD_URL)
GETTER(getpayment, PAYMENT_URL)
