package unnamed;

/**
 * Times of clips that loop part of their content.
 */
public final class LoopMath {

    private LoopMath() {
    }

    /**
     * Which pass of the loop a time of a clip falls in: 0 before the loop's first end, then one
     * more for each loop length after it.
     */
    public static int getRepetition(final double playStart, final double loopStart, final double loopLength,
        final double clipTime)
    {
        final double contentTime = playStart + clipTime;
        final double loopEnd = loopStart + loopLength;
        if (loopLength <= 0.0 || contentTime < loopEnd) {
            return 0;
        }
        return 1 + (int) Math.floor((contentTime - loopEnd) / loopLength);
    }

    /**
     * The content time that plays at the arranger time, for a clip that starts at clipStart and
     * plays its content from playStart, wrapping around the loop when it loops.
     */
    public static double toContentTime(final double clipStart, final double playStart, final boolean looped,
        final double loopStart, final double loopLength, final double time)
    {
        double contentTime = playStart + (time - clipStart);
        if (looped && loopLength > 0.0 && contentTime >= loopStart + loopLength) {
            contentTime = loopStart + ((contentTime - loopStart) % loopLength);
        }
        return contentTime;
    }
}
