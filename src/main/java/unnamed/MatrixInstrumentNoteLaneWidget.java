/*
 * Singleton definition for the MatrixInstrumentNoteLane model. It attaches to
 * MatrixNoteLaneWidget.INSTANCE and adds no properties of its own. It overrides the clip and
 * timeline parameters with instrument-specific event types, each built lazily once and cached in
 * static fields. Groups and timeline bases are both new MatrixInstrumentNoteLane instances.
 */
package unnamed;

import java.util.List;

public class MatrixInstrumentNoteLaneWidget extends MatrixNoteLaneWidget {

    public static final MatrixInstrumentNoteLaneWidget INSTANCE;
    private static Parameter3 clipProperty;
    private static Parameter3 timelineProperty;

    private MatrixInstrumentNoteLaneWidget() {
        super("matrix_instrument_note_lane_widget", 3163);
    }

    @Override
    public void init() {
        attach(MatrixNoteLaneWidget.INSTANCE);
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
    }

    @Override
    public void onActivate() {
        super.onActivate();
    }

    @Override
    public Class getModelClass() {
        return MatrixInstrumentNoteLane.class;
    }

    protected MatrixInstrumentNoteLane newNoteLaneModel() {
        return new MatrixInstrumentNoteLane();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public String getCategoryPath() {
        return "core/matrix";
    }

    @Override
    public Parameter3 getClipParameter() {
        // Built on the first call with INSTANCE as owner; later calls return the cached parameter.
        if (clipProperty == null)
            clipProperty = new BasicParameter("clip", 9125, INSTANCE, "float_core.instrument_note_clip_event", "clip", true, 387);
        assert Assertions2.isCodeGenEnabled(clipProperty != null);
        return clipProperty;
    }

    @Override
    public Parameter3 getTimelineParameter() {
        if (timelineProperty == null) {
            // The timeline parameter also carries not_engine set to true, written once when it is
            // built.
            timelineProperty = new BasicParameter("timeline", 9126, INSTANCE, "float_core.polyphonic_instrument_note_timeline", "timeline", true, 387);
            timelineProperty.put("not_engine", Boolean.TRUE);
        }
        assert Assertions2.isCodeGenEnabled(timelineProperty != null);
        return timelineProperty;
    }

    @Override
    protected AbstractTimelineBase createTimelineBase() {
        // Timeline base and group share newNoteLaneModel, so each call yields a fresh
        // MatrixInstrumentNoteLane.
        return newNoteLaneModel();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return newNoteLaneModel();
    }

    static {
        // INSTANCE is set first, then both parameter caches are cleared, so the getters build them
        // against the finished instance.
        INSTANCE = new MatrixInstrumentNoteLaneWidget();
        clipProperty = null;
        timelineProperty = null;
    }
}
