package unnamed;

/**
 * Maps a time on the timeline into a clip's content: the clip starts at its start time and plays
 * its content from its content offset; a looped clip wraps around its loop (loop start, loop
 * length) once the content passes the loop end.
 */
public final class TimeMath {

    private TimeMath() {
    }

    /**
     * The loop pass that a time relative to the clip start falls into: 0 up to the first loop end,
     * then 1, 2, ... for each further pass through the loop.
     */
    public static int computeOffset(final double contentOffset, final double loopStart, final double loopLength,
                                    final double relativeTime) {
        final double contentTime = relativeTime + contentOffset;
        if (loopLength <= 0 || contentTime < loopStart + loopLength)
            return 0;
        return (int) Math.floor((contentTime - loopStart) / loopLength);
    }

    /** The content time that plays at the given timeline time, wrapped into the loop when looped. */
    public static double computeOffset(final double clipStart, final double contentOffset, final boolean looped,
                                       final double loopStart, final double loopLength, final double time) {
        return computeOffset(clipStart, contentOffset, looped, loopStart, loopLength,
                             computeOffset(contentOffset, loopStart, loopLength, time - clipStart), time);
    }

    /** The content time that plays at the given timeline time in the given loop pass. */
    public static double computeOffset(final double clipStart, final double contentOffset, final boolean looped,
                                       final double loopStart, final double loopLength, final int loopPass,
                                       final double time) {
        final double contentTime = time - clipStart + contentOffset;
        return looped ? contentTime - loopPass * loopLength : contentTime;
    }
}
