package unnamed;

/**
 * Makes the header of a group track in the mixer.
 */
public final class TrackHeaderFactory {

    private TrackHeaderFactory() {
    }

    public static Component create(GroupTrack group, TrackSource source) {
        assert Assert.check(group != null);
        return new Header(group, source);
    }

    /** The header of a group track of the document model, showing the group from the source. */
    public static Component create(com.drarovan.flt.document.core.iface.GroupTrack group, TrackSource source) {
        assert Assert.check(group != null);
        return new DocumentHeader(group, source);
    }

    /** The header of one group track of the document model. */
    static final class DocumentHeader extends Component {
        private final com.drarovan.flt.document.core.iface.GroupTrack group;
        private final TrackSource source;

        DocumentHeader(com.drarovan.flt.document.core.iface.GroupTrack group, TrackSource source) {
            this.group = group;
            this.source = source;
        }
    }

    /** The header of one group track, showing the group from the source. */
    static final class Header extends Component {
        private final GroupTrack group;
        private final TrackSource source;

        Header(GroupTrack group, TrackSource source) {
            this.group = group;
            this.source = source;
        }
    }
}
