package unnamed;

/**
 * The panel beside a track's name that shows more about the track, in the section's text colour.
 */
public class TrackInfoPanel extends Component {
    private final MidiNoteTarget track;
    private Object textColor;

    protected TrackInfoPanel(MidiNoteTarget track) {
        this.track = track;
    }

    public static TrackInfoPanel create(MidiNoteTarget track) {
        return new TrackInfoPanel(track);
    }

    public MidiNoteTarget getTrack() {
        return track;
    }

    public void setTextColor(Object textColor) {
        this.textColor = textColor;
    }

    public Object getTextColor() {
        return textColor;
    }
}
