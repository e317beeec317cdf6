/*
 * The app's native helpers (System.loadLibrary("native-lib") in Appname).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* The config server's base URL, ending in "/": the system property config.base.url, else the
   environment variable CONFIG_BASE_URL. Null when neither is set. */
JNIEXPORT jstring JNICALL
Java_com_fenrivio_airconditional_remotelloyd_Admob_AdsAPI_RetrofitClient_getBaseUrl(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring url = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                           (*env)->NewStringUTF(env, "config.base.url"));
    if (url == NULL && getenv("CONFIG_BASE_URL") != NULL) {
        url = (*env)->NewStringUTF(env, getenv("CONFIG_BASE_URL"));
    }
    return url;
}

/* Appends value to out as a JSON string; a null value gives an empty string. */
static char *append_json_string(JNIEnv *env, char *out, jstring value) {
    *out++ = '"';
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        for (const char *c = chars; *c; c++) {
            if (*c == '"' || *c == '\\') *out++ = '\\';
            *out++ = *c;
        }
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
    *out++ = '"';
    return out;
}

/* The config request's detail: {"deviceId":"<str>","referral":"<str1>"}. */
JNIEXPORT jstring JNICALL
Java_com_fenrivio_airconditional_remotelloyd_activity_SplashActivity_getDetail(JNIEnv *env, jclass cls,
                                                                             jstring str, jstring str1) {
    jsize length = (str ? (*env)->GetStringUTFLength(env, str) : 0)
                   + (str1 ? (*env)->GetStringUTFLength(env, str1) : 0);
    char *detail = malloc(2 * (size_t) length + 32);
    char *out = detail;
    strcpy(out, "{\"deviceId\":");
    out = append_json_string(env, out + strlen(out), str);
    strcpy(out, ",\"referral\":");
    out = append_json_string(env, out + strlen(out), str1);
    strcpy(out, "}");
    jstring result = (*env)->NewStringUTF(env, detail);
    free(detail);
    return result;
}
