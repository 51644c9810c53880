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
