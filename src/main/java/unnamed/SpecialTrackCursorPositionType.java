/*
 * A singleton type descriptor for TrackCursorPosition objects, registered as
 * "special_track_cursor_position" with id 1656 at the "selection" path. It adds a lazily built
 * track_group parameter with id 2907 to the inherited fields. getField and setField map id 2907 to
 * the position's track group and pass every other id to the superclass. The Context2 overloads
 * cast to TrackCursorPosition before dispatching.
 */
package unnamed;

import java.util.List;

public class SpecialTrackCursorPositionType
        extends CursorPositionType {

    public static final SpecialTrackCursorPositionType INSTANCE = new SpecialTrackCursorPositionType();
    /**
     * Static, created on first use and shared by every instance.
     */
    private static Parameter3 trackGroupDescriptor = null;

    private SpecialTrackCursorPositionType() {
        super("special_track_cursor_position", 1656);
    }

    protected SpecialTrackCursorPositionType(String name, int id) {
        super(name, id);
    }

    @Override
    public void registerDefaults() {
        addBase( CursorPositionType.DEFAULT_STATE);
    }

    @Override
    protected void collectFields(List list) {
        super.collectFields(list);
        collectParameter(getTrackGroupDescriptor(), list);
        // The flag is set on the type itself, each time its fields are collected.
        setProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public Class getObjectClass() {
        return TrackCursorPosition.class;
    }

    @Override
    public String getPath() {
        return "selection";
    }

    public Parameter3 getTrackGroupDescriptor() {
        if ((trackGroupDescriptor == null)) {
            // Id 2907 must match the case handled in setField and getField.
            trackGroupDescriptor = new Parameter3("track_group", 2907, INSTANCE, TrackGroupType.INSTANCE, StorageMode.SHARED, "track_group", false, 264);
        }
        assert Asserts.check(trackGroupDescriptor != null);
        return trackGroupDescriptor;
    }

    protected void setField(TrackCursorPosition position, int fieldId, com.drarovan.ramona.core.Group value) {
        assert Asserts.check(position != null);
        assert Asserts.check(fieldId != 0);
        switch (fieldId) {
            case 2907: {
                // Casts to TypedTreeGroup, so a value of another type throws ClassCastException.
                position.trackGroup = (TypedTreeGroup) value;
                break;
            }
            default: {
                super.setField((com.drarovan.ramona.core.Context2) position, fieldId, value);
                break;
            }
        }
    }

    public com.drarovan.ramona.core.Group getField(TrackCursorPosition position, int fieldId) {
        assert Asserts.check(position != null);
        assert Asserts.check(fieldId != 0);
        switch (fieldId) {
            case 2907: {
                return position.getTrackGroup();
            }
            default: {
                return super.getField((com.drarovan.ramona.core.Context2) position, fieldId);
            }
        }
    }

    @Override
    protected void setField(com.drarovan.ramona.core.Context2 context, int fieldId, com.drarovan.ramona.core.Group value) {
        // Casting throws ClassCastException when the context is not a TrackCursorPosition.
        setField((TrackCursorPosition) context, fieldId, value);
    }

    @Override
    public com.drarovan.ramona.core.Group getField(com.drarovan.ramona.core.Context2 context, int fieldId) {
        return getField((TrackCursorPosition) context, fieldId);
    }
}
