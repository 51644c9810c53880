package unnamed;

/**
 * Descriptor of the sections of a track header; its instances are TrackSection widgets.
 */
public class TrackSectionDescriptor extends TrackHeaderPartDescriptor {
    /** The icon every track section shows in the panel. */
    public static final String ICON = "track_section.svg";

    protected TrackSectionDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return TrackSection.class;
    }
}
