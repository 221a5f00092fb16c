/*
 * Stand-in for the app's native library "dress" (libdress.so), behind
 * com.ralretro.gm.dress.manager.DressNativeManager. Only the native methods the app calls are here:
 * initNativeLib reads the settings file named by the Java system property "dress.native.config"
 * (KEY=VALUE lines, '#' comments), and getEncryptByKey answers a setting by its key (APP_ID,
 * AES_PKCS7_KEY, AES_PKCS7_IV), or null when it has none. The game server stand-in reads the same file.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define MAX_SETTINGS 32
#define MAX_KEY 64
#define MAX_VALUE 256

static char setting_keys[MAX_SETTINGS][MAX_KEY];
static char setting_values[MAX_SETTINGS][MAX_VALUE];
static int setting_count;

static char *trim(char *s) {
    char *end;
    while (*s == ' ' || *s == '\t') s++;
    end = s + strlen(s);
    while (end > s && (end[-1] == ' ' || end[-1] == '\t' || end[-1] == '\r' || end[-1] == '\n')) end--;
    *end = '\0';
    return s;
}

static void load_settings(const char *path) {
    char line[MAX_KEY + MAX_VALUE + 8];
    FILE *file = fopen(path, "r");
    if (file == NULL) return;
    setting_count = 0;
    while (fgets(line, sizeof line, file) != NULL && setting_count < MAX_SETTINGS) {
        char *text = trim(line);
        char *eq = strchr(text, '=');
        if (*text == '#' || *text == '!' || eq == NULL) continue;
        *eq = '\0';
        snprintf(setting_keys[setting_count], MAX_KEY, "%s", trim(text));
        snprintf(setting_values[setting_count], MAX_VALUE, "%s", trim(eq + 1));
        setting_count++;
    }
    fclose(file);
}

JNIEXPORT void JNICALL
Java_com_ralretro_gm_dress_manager_DressNativeManager_initNativeLib(JNIEnv *env, jclass clazz,
                                                                    jobject context, jboolean debug) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                       "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "dress.native.config");
    jstring path = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, name);
    if (path != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
        load_settings(chars);
        (*env)->ReleaseStringUTFChars(env, path, chars);
    }
}

JNIEXPORT jstring JNICALL
Java_com_ralretro_gm_dress_manager_DressNativeManager_getEncryptByKey(JNIEnv *env, jobject thiz,
                                                                      jstring key) {
    jstring answer = NULL;
    const char *chars;
    int i;
    if (key == NULL) return NULL;
    chars = (*env)->GetStringUTFChars(env, key, NULL);
    for (i = 0; i < setting_count; i++) {
        if (strcmp(setting_keys[i], chars) == 0) {
            answer = (*env)->NewStringUTF(env, setting_values[i]);
            break;
        }
    }
    (*env)->ReleaseStringUTFChars(env, key, chars);
    return answer;
}
