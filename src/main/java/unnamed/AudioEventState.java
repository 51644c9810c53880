package unnamed;

/**
 * The audio of a new audio event: its sample or source, warp mode and warp markers.
 */
public class AudioEventState {
    /** The tempo that sources are first laid out at, in beats per second. */
    private static final double DEFAULT_BEATS_PER_SECOND = 2.0;

    private final SampleReference sample;
    private final WarpMode mode;
    private final AudioSource source;
    private final WarpMap timeMap = new WarpMap();

    protected AudioEventState(final SampleReference sample, final WarpMode mode, final AudioSource source) {
        this.sample = sample;
        this.mode = mode;
        this.source = source;
    }

    /** The state of an event that plays the whole sample, laid out at the default tempo. */
    public static AudioEventState create(final SampleReference sample, final WarpMode mode) {
        final AudioEventState state = new AudioEventState(sample, mode, null);
        final double seconds = sample.getSource().getLength();
        state.timeMap.setRange(seconds * DEFAULT_BEATS_PER_SECOND, seconds);
        return state;
    }

    /** The state of an event that plays the source over the length in beats. */
    public static AudioEventState forSource(final AudioSource source, final double length) {
        final AudioEventState state = new AudioEventState(null, WarpMode.STRETCH, source);
        state.timeMap.setRange(length, length / DEFAULT_BEATS_PER_SECOND);
        return state;
    }

    public SampleReference getSample() {
        return sample;
    }

    public WarpMode getMode() {
        return mode;
    }

    public AudioSource getSource() {
        return source;
    }

    public WarpMap getTimeMap() {
        return timeMap;
    }
}
