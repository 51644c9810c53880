package unnamed;

/**
 * Descriptor of the parts a track header is made of.
 */
public class TrackPartDescriptor extends TrackWidgetDescriptor {

    protected TrackPartDescriptor(String name, int id) {
        super(name, id);
    }
}
