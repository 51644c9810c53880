package unnamed;

/**
 * An action setting seen as a signal that widgets can trigger.
 */
public class SignalWrapper {

    private final ActionSetting signal;

    private SignalWrapper(ActionSetting signal) {
        this.signal = signal;
    }

    public static SignalWrapper wrap(ActionSetting signal) {
        assert Assert.check(signal != null);
        return new SignalWrapper(signal);
    }
}
