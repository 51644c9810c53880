package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The panel of an arranger view in one document view controller: it names the view, its controller
 * and the track bank it shows, and keeps the colour values the view draws with by key.
 */
public class ArrangerViewHandle extends ArrangerPanelView implements ViewPanel {

    public static final String ICON = "icon";

    protected ArrangerViewHandle(final ArrangerView view, final DocumentViewController controller, final String name,
                                 final TrackBank trackBank) {
        this.view = view;
        this.controller = controller;
        this.name = name;
        this.trackBank = trackBank;
        setContent(view);
    }

    public static ArrangerViewHandle create(final ArrangerView view, final DocumentViewController controller,
                                            final String name, final TrackBank trackBank) {
        return new ArrangerViewHandle(view, controller, name, trackBank);
    }

    /** The value kept under key, or null. */
    public Object get(final Object key) {
        return values.get(key);
    }

    public void put(final Object key, final Object value) {
        values.put(key, value);
    }

    public ArrangerView getView() {
        return view;
    }

    public DocumentViewController getController() {
        return controller;
    }

    public String getName() {
        return name;
    }

    public TrackBank getTrackBank() {
        return trackBank;
    }

    private final ArrangerView view;
    private final DocumentViewController controller;
    private final String name;
    private final TrackBank trackBank;
    private final Map<Object, Object> values = new HashMap<>();
}
