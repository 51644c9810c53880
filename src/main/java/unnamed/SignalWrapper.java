package unnamed;

/**
 * The button of an action setting: pressing it fires the setting's signal.
 */
public class SignalWrapper extends ActionItem {

    private final ActionSetting signal;

    private SignalWrapper(ActionSetting signal) {
        super(String.valueOf(signal), null);
        this.signal = signal;
    }

    public static SignalWrapper wrap(ActionSetting signal) {
        assert Assert.check(signal != null);
        return new SignalWrapper(signal);
    }
}
