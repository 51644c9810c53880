/*
 * Singleton routing descriptor, created eagerly in a static field, whose data objects are
 * RoutingData. Its defaults come from DestinationTypeBase.DEFAULT_OPTIONS, and isHidden always
 * returns false.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class TrackNoteDestination extends DestinationTypeBase {
    public static final TrackNoteDestination instance = new TrackNoteDestination();

    private TrackNoteDestination() {
        // The name and id 1325 go to the superclass.
        super("track_note_destination", 1325);
    }

    @Override
    public void initDefaults() {
        applyDefaults(DestinationTypeBase.DEFAULT_OPTIONS);
    }

    @Override
    protected void addTags(List tags) {
        super.addTags(tags);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getDataClass() {
        return RoutingData.class;
    }

    @Override
    public String getCategory() {
        return "routing";
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    protected RoutingData createData() {
        return new RoutingData();
    }

    @Override
    protected Group createDescriptor() {
        return createData();
    }
}
