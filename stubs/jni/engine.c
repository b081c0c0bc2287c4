/*
 * Stand-in for the engine's native side, which gets the ad events. Each JNI function passes its
 * name and arguments to android.util.Log under the tag "Native", so a run shows every event
 * that reached it.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *name, const char *args)
{
	char text[512];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(text, sizeof text, "%s%s", name, args);
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "Native"), (*env)->NewStringUTF(env, text));
}

#define EVENT(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) { say(env, #name, ""); }

#define ID_EVENT(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jint id) \
	{ char args[16]; snprintf(args, sizeof args, " %d", id); say(env, #name, args); }

static void sayError(JNIEnv *env, const char *head, jstring error)
{
	char args[400];
	const char *text = (*env)->GetStringUTFChars(env, error, NULL);
	snprintf(args, sizeof args, " %s", text);
	(*env)->ReleaseStringUTFChars(env, error, text);
	say(env, head, args);
}

ID_EVENT(IMBannerAdView, AdScreenShown)
ID_EVENT(IMBannerAdView, AdScreenDismissed)
ID_EVENT(IMBannerAdView, AdRequestCompleted)
ID_EVENT(IMBannerAdView, AdLeaveApplication)

JNIEXPORT void JNICALL Java_IMBannerAdView_AdRequestFailed(JNIEnv *env, jobject self, jint id, jstring error)
{
	char head[32];
	snprintf(head, sizeof head, "AdRequestFailed %d", id);
	sayError(env, head, error);
}

EVENT(IMInterstitialAdView, IntScreenShown)
EVENT(IMInterstitialAdView, IntScreenDismissed)
EVENT(IMInterstitialAdView, IntRequestCompleted)
EVENT(IMInterstitialAdView, IntLeaveApplication)

JNIEXPORT void JNICALL Java_IMInterstitialAdView_IntRequestFailed(JNIEnv *env, jobject self, jstring error)
{
	sayError(env, "IntRequestFailed", error);
}

EVENT(LeadBoltiApp, adAlreadyCompleted)
EVENT(LeadBoltiApp, adClicked)
EVENT(LeadBoltiApp, adClosed)
EVENT(LeadBoltiApp, adCompleted)
EVENT(LeadBoltiApp, adFailed)
EVENT(LeadBoltiApp, adHidden)
EVENT(LeadBoltiApp, adLoaded)
EVENT(LeadBoltiApp, adPaused)
EVENT(LeadBoltiApp, adProgress)
EVENT(LeadBoltiApp, adResumed)
EVENT(LeadBoltiApp, audioAdClicked)
EVENT(LeadBoltiApp, audioAdClosed)
EVENT(LeadBoltiApp, audioAdFailed)
EVENT(LeadBoltiApp, audioAdFinished)
EVENT(LeadBoltiApp, audioAdLoaded)
EVENT(LeadBoltiApp, audioAdOnProgress)

EVENT(LeadBoltxApp, notificationPaused)
EVENT(LeadBoltxApp, notificationResumed)
EVENT(LeadBoltxApp, onOptin)
