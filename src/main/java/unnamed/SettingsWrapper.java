package unnamed;

/**
 * Include settings prepared for looking up version folders. Include settings resolve their own
 * sub-folders, so the settings serve as they are.
 */
public final class SettingsWrapper {

    private SettingsWrapper() {
    }

    public static IncludeSettings wrap(IncludeSettings settings) {
        assert Assert.check(settings != null);
        return settings;
    }
}
