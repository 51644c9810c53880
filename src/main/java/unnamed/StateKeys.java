package unnamed;

import com.drarovan.flt.prefs.Preferences;

import java.util.function.Supplier;

/**
 * Keys of the shared state that the preferences keep for the editors, one object per key.
 */
public final class StateKeys {

    /** The drum pad state shared by the drum pad grids. */
    public static final Key DRUM_PADS = new Key("drum_pads", DrumPadStore::new);

    private StateKeys() {
    }

    /** A key of shared state, with how its object is made the first time it is asked for. */
    public static final class Key {
        private final String name;
        private final Supplier<Object> creator;

        public Key(final String name, final Supplier<Object> creator) {
            this.name = name;
            this.creator = creator;
        }

        /** The state kept under this key in the preferences, made when first asked for. */
        public Object get(final Preferences preferences) {
            return preferences.getState(name, creator);
        }
    }
}
