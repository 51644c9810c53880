package unnamed;

import com.drarovan.ramona.core.BooleanValue;

/**
 * The groove of a transport: whether it is applied to playback, as a flag to switch and as the
 * model of a toggle button.
 */
public class TransportGroove {

    /** The groove's on/off switch. */
    public static final class Switch {
        private final BooleanValue value;

        Switch(final BooleanValue value) {
            this.value = value;
        }

        public BooleanValue asBoolean() {
            return value;
        }
    }

    private final BooleanValue enabled = new BooleanValue(false);
    private final Switch enabledSwitch = new Switch(enabled);
    private final ToggleModel enabledModel = new ToggleModel() {
        @Override
        public Listenable getToggle() {
            return enabled;
        }

        @Override
        public Listenable getActiveState() {
            return enabled;
        }
    };

    public Switch getEnabled() {
        return enabledSwitch;
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    /** The switch as a toggle button shows and flips it. */
    public ToggleModel enabledModel() {
        return enabledModel;
    }
}
