package unnamed;

/**
 * Settings of the time grid that an automation lane snaps to.
 */
public interface GridSettings {

    /** The grid's shared name, a text setting of the application. */
    Key NAME = new Key("grid_name");

    /** The key that a text setting of the application is kept under. */
    final class Key {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        /** The text setting kept under this key in the settings. */
        public TextSetting get(AppContext.Settings settings) {
            return settings.getText(name);
        }
    }
}
