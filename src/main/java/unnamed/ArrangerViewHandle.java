package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The panel of an arranger view in one document view controller: it names the view, its controller
 * and the track bank it shows, keeps the colour values the view draws with by key, and shows the
 * lane of each track of the controller's project (the arranger's timeline, over the whole panel,
 * inside the playhead widget that draws the play position over it).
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
        playhead = com.drarovan.flt.widget.core.timeline.PlayheadWidget.create(new com.drarovan.flt.widget.core.timeline.ArrangerLanes(
            (Project) controller.getDocumentWindow().getDocument(), getArrangerArea()));
        playhead.setParent(this);
    }

    /** The lanes, with the playhead over them, take the whole panel. */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        playhead.setBounds(0, 0, getWidth(), getHeight());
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
    private final com.drarovan.flt.widget.core.timeline.PlayheadWidget playhead;
    private final Map<Object, Object> values = new HashMap<>();
}
