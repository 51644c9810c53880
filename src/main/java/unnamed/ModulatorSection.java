package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A part of a modulator that can be switched on and off: its enable toggle (shown as on while the
 * part is enabled) and the parameters the toggle switches.
 */
public class ModulatorSection implements ToggleModel {
    private final BooleanSetting2 enabled;
    private final List<Object> params = new ArrayList<>();

    public ModulatorSection(final boolean enabled) {
        this.enabled = new BooleanSetting2(enabled);
    }

    /** The toggle model of the part's enable button: this section. */
    public ToggleModel getModel() {
        return this;
    }

    @Override
    public Listenable getToggle() {
        return enabled;
    }

    @Override
    public Listenable getActiveState() {
        return enabled;
    }

    /** The parameters the toggle switches, in order. */
    public List<Object> getParams() {
        return Collections.unmodifiableList(params);
    }
}
