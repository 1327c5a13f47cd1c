// Stand-in for AndroidX ProfileInstaller's startup initializer (profileinstaller is not served here).
package androidx.profileinstaller;

/**
 * Empty here; AndroidX's implements androidx.startup.Initializer.
 */
public class ProfileInstallerInitializer {
}
