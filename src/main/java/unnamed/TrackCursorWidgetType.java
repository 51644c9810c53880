/*
 * Describes the track cursor widget type: one INSTANCE built in the static block, fields taken
 * from CursorWidgetTypeBase.CURSOR_WIDGET_FIELDS, and a cursor setting made lazily. Both factory
 * methods return a fresh TrackCursorWidget.
 */
package unnamed;

import java.util.List;

public class TrackCursorWidgetType extends CursorWidgetTypeBase {
    public static final TrackCursorWidgetType INSTANCE;
    private static Parameter3 cursorSetting;

    private TrackCursorWidgetType() {
        super("control_surface_track_cursor_widget", 2681);
    }

    @Override
    public void initialize() {
        this.populate(CursorWidgetTypeBase.CURSOR_WIDGET_FIELDS);
    }

    @Override
    protected void populate(List fields) {
        super.populate(fields);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getWidgetClass() {
        return TrackCursorWidget.class;
    }

    protected TrackCursorWidget newWidget() {
        return new TrackCursorWidget();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getScope() {
        return "song";
    }

    @Override
    public Parameter3 getCursorSetting() {
        if (TrackCursorWidgetType.cursorSetting == null) {
            // Built on first use rather than at class load, because its constructor receives
            // INSTANCE, which the static block assigns first.
            TrackCursorWidgetType.cursorSetting =
                new BasicParameter("cursor", 8939, TrackCursorWidgetType.INSTANCE, "float_core.control_surface_track_cursor", "cursor", false, 264);
        }
        assert Assertions2.isCodeGenEnabled(TrackCursorWidgetType.cursorSetting != null);
        return TrackCursorWidgetType.cursorSetting;
    }

    @Override
    protected AbstractTimelineBase createTimelineBase() {
        // Timeline and group creation both yield the same kind of widget.
        return this.newWidget();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return this.newWidget();
    }

    static {
        INSTANCE = new TrackCursorWidgetType();
        // Reset to null after INSTANCE exists, so the first getCursorSetting call creates the
        // setting.
        TrackCursorWidgetType.cursorSetting = null;
    }
}
