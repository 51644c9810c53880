package unnamed;

/**
 * Descriptor of the input and output sections of a track header.
 */
public class IoTrackSectionDescriptor extends TrackSectionDescriptor {

    protected IoTrackSectionDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return IoTrackSection.class;
    }
}
