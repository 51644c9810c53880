package unnamed;

/**
 * What a click on a toolbar's record button does: it switches the transport's record flag.
 */
public class RecordButtonHandler implements ToggleHandler {

    private final Component toolbar;
    private final com.drarovan.flt.prefs.Preferences preferences;
    private final TimelineEditor transport;

    public RecordButtonHandler(final Component toolbar, final com.drarovan.flt.prefs.Preferences preferences, final TimelineEditor transport) {
        this.toolbar = toolbar;
        this.preferences = preferences;
        this.transport = transport;
    }

    /** The preferences the record button was made with. */
    public com.drarovan.flt.prefs.Preferences getPreferences() {
        return preferences;
    }

    @Override
    public void onToggle(final ToggleButton button, final boolean selected) {
        transport.recordEnabled().set(Boolean.valueOf(selected));
        button.setSelected(selected);
        toolbar.repaint();
    }
}
