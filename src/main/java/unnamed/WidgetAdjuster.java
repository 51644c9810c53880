package unnamed;

/**
 * The widget of a track in a mixer strip: it shows the track, and carries the flag its factory
 * wraps it with (the mixer always sets it).
 */
public class WidgetAdjuster extends Component {
    private final MidiNoteTarget track;
    private final boolean adjusted;

    protected WidgetAdjuster(final MidiNoteTarget track, final boolean adjusted) {
        this.track = track;
        this.adjusted = adjusted;
    }

    public static WidgetAdjuster create(final MidiNoteTarget track, final boolean adjusted) {
        return new WidgetAdjuster(track, adjusted);
    }

    public MidiNoteTarget getTrack() {
        return track;
    }

    public boolean isAdjusted() {
        return adjusted;
    }
}
