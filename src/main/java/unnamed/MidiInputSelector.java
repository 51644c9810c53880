package unnamed;

import java.util.List;

/**
 * Chooses a MIDI input (or a timecode rate) from a list; the chosen value is kept in the setting
 * given, and the binding listener hears each change.
 */
public class MidiInputSelector extends EditorStyle {
    private final ValueCell selection;
    private final List options;
    private WidgetId id;
    private Handlers handler;
    private EventListener binding;

    protected MidiInputSelector(final ValueCell selection, final List options) {
        this.selection = selection;
        this.options = options;
    }

    public static MidiInputSelector create(final ValueCell selection, final List options) {
        return new MidiInputSelector(selection, options);
    }

    /** A selector whose choices are the values the source allows. */
    public static MidiInputSelector create(final ValueCell source) {
        return new MidiInputSelector(source, null);
    }

    public List getOptions() {
        return options;
    }

    public void select(final Object value) {
        selection.setValue(value);
    }

    public void setBinding(final EventListener listener) {
        if (binding != null) {
            selection.removeListener(binding);
        }
        binding = listener;
        if (listener != null) {
            selection.addListener(listener);
        }
    }

    public void setId(final WidgetId id) {
        this.id = id;
    }

    public void setHandler(final Handlers handler) {
        this.handler = handler;
    }
}
