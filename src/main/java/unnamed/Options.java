package unnamed;

/**
 * Options of a preview player: whether it loops and starts on its own.
 */
public final class Options {
    private static final Options DEFAULTS = new Options(false, true);

    private final boolean looping;
    private final boolean autoStart;

    public Options(final boolean looping, final boolean autoStart) {
        this.looping = looping;
        this.autoStart = autoStart;
    }

    public static Options defaults() {
        return DEFAULTS;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isAutoStart() {
        return autoStart;
    }
}
