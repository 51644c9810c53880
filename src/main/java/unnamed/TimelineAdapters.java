package unnamed;

import com.drarovan.flt.widget.core.timeline.PanelState;
import com.drarovan.flt.widget.core.timeline.ToolHandler;

/**
 * Type descriptor of the timeline sections; it declares the enabled state that their edit
 * contexts name.
 */
public class TimelineAdapters extends CellWidget implements PanelState, ToolHandler, ViewState {

    public static final TimelineAdapters INSTANCE = new TimelineAdapters("timeline_section", 0);

    private Parameter3 contextState;

    protected TimelineAdapters(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return TimelineSection.class;
    }

    /** The enabled state; made on first use. */
    public synchronized Parameter3 getContextState() {
        if (contextState == null)
            contextState = new Parameter3("enabled", 0, this, null, StorageMode.SHARED, "enabled", false, 0);
        return contextState;
    }
}
