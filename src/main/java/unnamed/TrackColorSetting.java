package unnamed;

/**
 * The colour a note track's lanes are drawn in: a colour of the theme chosen for the track, or
 * none (null), which leaves each lane widget its own default colour. Listeners hear each change.
 */
public class TrackColorSetting extends ChangeSupport {

    private final Choice color = new Choice();

    /** The chosen colour, read with get and changed with set. */
    public Choice getColor() {
        return color;
    }

    /** The colour chosen in the setting. */
    public final class Choice {
        private Color2 value;

        private Choice() {
        }

        public Color2 get() {
            return value;
        }

        public void set(final Color2 newValue) {
            final Color2 old = value;
            value = newValue;
            if (old == null ? newValue != null : !old.equals(newValue)) {
                fireValueChanged(TrackColorSetting.this, newValue, old);
            }
        }
    }
}
