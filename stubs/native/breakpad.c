/* Stand-in for libbreakpad.so, the native part of UC's crash SDK (com.uc.crashsdk) that CrashReporter loads once the
 * UC init plugin is loaded. The SDK is not in the tree and its Java stand-in calls nothing native, so it is empty. */
