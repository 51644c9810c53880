package unnamed;

import com.drarovan.flt.widget.theme.WidgetTheme;

/**
 * The strip of a track's controls in the alternative layout; it takes the section's theme.
 */
public class TrackControlStrip extends Component {
    private final MidiNoteTarget track;
    private WidgetTheme theme;

    protected TrackControlStrip(MidiNoteTarget track) {
        this.track = track;
    }

    public static TrackControlStrip create(MidiNoteTarget track) {
        return new TrackControlStrip(track);
    }

    public MidiNoteTarget getTrack() {
        return track;
    }

    public void applyTheme(WidgetTheme theme) {
        this.theme = theme;
    }

    public WidgetTheme getWidgetTheme() {
        return theme;
    }
}
