package unnamed;

/**
 * The tooltip of a toggle: one text while the toggle is off and another while it is on. Its
 * listeners hear each change of the toggle's state.
 */
public class ToggleTooltip implements Listenable {
    private final Listenable state;
    private final String offText;
    private final String onText;

    public ToggleTooltip(final Listenable state, final String offText, final String onText) {
        this.state = state;
        this.offText = offText;
        this.onText = onText;
    }

    @Override
    public void addListener(final EventListener listener) {
        state.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        state.removeListener(listener);
    }

    /** The text for the toggle's current state. */
    @Override
    public Object getValue() {
        return state.getBoolValue() ? onText : offText;
    }
}
