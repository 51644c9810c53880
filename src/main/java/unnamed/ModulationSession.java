package unnamed;

/**
 * The modulation session of a widget, from open until close; closing lets the widget start a new
 * one.
 */
public class ModulationSession {
    private final ModulatableWidget widget;
    private boolean open;

    public ModulationSession(final ModulatableWidget widget) {
        this.widget = widget;
    }

    public void open() {
        open = true;
        widget.updateVisuals();
    }

    public void close() {
        open = false;
        if (widget.modulationSession == this) {
            widget.modulationSession = null;
        }
        widget.updateVisuals();
    }

    public boolean isOpen() {
        return open;
    }
}
