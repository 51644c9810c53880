package unnamed;

/**
 * Maps times of a looped clip's content back to timeline time.
 */
public final class LoopTimeMapper {

    private LoopTimeMapper() {
    }

    /**
     * The timeline time of a content time t in a given loop iteration of a clip. The clip starts at
     * clipStart and lasts clipLength on the timeline; its content plays stretch times as fast, and
     * loops the region from loopStart lasting loopDuration (in content time). Content time before
     * the loop region is mapped as is; in the loop region it is moved into the iteration. The result
     * is not clamped to the clip; a non-positive loop duration disables looping. For example a clip
     * at 8 with stretch 1 and the loop 0 to 4 maps t = 1 in iteration 2 to 8 + 2 * 4 + 1 = 17.
     */
    public static double toGlobalTime(final double clipStart, final double clipLength, final double stretch,
            final double loopStart, final double loopDuration, final int iteration, final double t) {
        final double scale = stretch > 0.0 ? stretch : 1.0;
        double contentTime = t;
        if (loopDuration > 0.0 && t >= loopStart) {
            final double inLoop = (t - loopStart) % loopDuration;
            contentTime = loopStart + Math.max(iteration, 0) * loopDuration + inLoop;
        }
        return clipStart + contentTime / scale;
    }
}
