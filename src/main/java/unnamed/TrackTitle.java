package unnamed;

/**
 * The title of a track or group in large text, up to a number of lines, in a title style; it is
 * visible while the track has a name to show.
 */
public class TrackTitle extends Component {
    private final MidiNoteTarget track;
    private final boolean editable;
    private final boolean wrap;
    private final BooleanSetting2 visible = new BooleanSetting2(true);
    private int textSize;
    private int maxLines = 1;
    private TitleStyle style;

    protected TrackTitle(MidiNoteTarget track, boolean editable, boolean wrap) {
        this.track = track;
        this.editable = editable;
        this.wrap = wrap;
    }

    public static TrackTitle create(MidiNoteTarget track, boolean editable, boolean wrap) {
        return new TrackTitle(track, editable, wrap);
    }

    public MidiNoteTarget getTrack() {
        return track;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setStyle(TitleStyle style) {
        this.style = style;
    }

    /** Whether the title is shown. */
    public BooleanSetting2 getVisibleValue() {
        return visible;
    }
}
