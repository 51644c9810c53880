package unnamed;

/**
 * Descriptor of the control sections of a track header.
 */
public class ControlTrackSectionDescriptor extends TrackSectionDescriptor {

    protected ControlTrackSectionDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ControlTrackSection.class;
    }
}
