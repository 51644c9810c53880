package unnamed;

/**
 * Settings that apply to every project of the application. The current ones are kept in a value
 * that the preferences replace once they are loaded.
 */
public class GlobalSettings {

    private static final Current CURRENT = new Current();

    public static Current current() {
        return CURRENT;
    }

    /** The settings in use now. */
    public static final class Current {
        private GlobalSettings value = new GlobalSettings();

        public GlobalSettings getValue() {
            return value;
        }

        public void setValue(GlobalSettings value) {
            assert Assert.check(value != null);
            this.value = value;
        }
    }
}
