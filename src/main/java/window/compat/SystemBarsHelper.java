/*
 * Static wrappers over calls added in Android 11 and later. They turn the light navigation-bar and
 * status-bar appearance on or off through a WindowInsetsController, read SDK extension versions,
 * and list the app's recent process exit reasons.
 */
package window.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SystemBarsHelper {

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // The second argument is the mask, so only the navigation-bar bit changes and other
        // appearance bits keep their values.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // A value of 0 under the same mask clears just that bit.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static int getRExtensionVersion() {
        // SdkExtensions exists from API 30 on, so callers must run on R or later.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getAdServicesVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static List<ApplicationExitInfo> getExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and maxNum 0 return the calling app's records for all of its
        // processes, with no limit on count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
