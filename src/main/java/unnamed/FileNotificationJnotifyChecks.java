/*
 * Holds only a private module logger and a public feature toggle; no check methods are declared
 * here.
 */
package unnamed;

/**
 * Collection of assertions for "base-file-notification-jnotify".
 */
public final class FileNotificationJnotifyChecks
{
    private static final FeatureFlags logger = FeatureFlags.forModule("base-file-notification-jnotify");
    public static final FeatureToggles feature = FeatureToggles.named("base-file-notification-jnotify");
}
