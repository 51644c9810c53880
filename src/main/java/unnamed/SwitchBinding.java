package unnamed;

/**
 * Ties controls to a switch: the controls are enabled while the switch is not in the given mode
 * (the loop knobs follow the loop switch and are disabled while it is OFF).
 */
public class SwitchBinding {
    private final Listenable source;
    private final SwitchMode disabledMode;

    public SwitchBinding(Listenable source, SwitchMode disabledMode) {
        this.source = source;
        this.disabledMode = disabledMode;
    }

    public Listenable getSource() {
        return source;
    }

    public SwitchMode getDisabledMode() {
        return disabledMode;
    }

    public boolean isEnabled() {
        return source == null || !disabledMode.matches(source.getValue());
    }

    public void addListener(EventListener listener) {
        if (source != null) {
            source.addListener(listener);
        }
    }

    public void removeListener(EventListener listener) {
        if (source != null) {
            source.removeListener(listener);
        }
    }
}
