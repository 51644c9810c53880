package unnamed;

/**
 * Descriptor of the track header parts; its instances are TrackHeaderPart widgets.
 */
public class TrackHeaderPartDescriptor extends TrackPartDescriptor {

    protected TrackHeaderPartDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return TrackHeaderPart.class;
    }
}
