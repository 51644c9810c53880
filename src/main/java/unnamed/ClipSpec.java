package unnamed;

/**
 * A clip as a note expression model is asked about it: the clip, the offset into it, and whether
 * the model supports the expression.
 */
public final class ClipSpec {

    private final ClipElement clip;
    private final int offset;
    private final boolean supported;

    private ClipSpec(final ClipElement clip, final int offset, final boolean supported) {
        this.clip = clip;
        this.offset = offset;
        this.supported = supported;
    }

    public static ClipSpec of(final ClipElement clip, final int offset, final boolean supported) {
        return new ClipSpec(clip, offset, supported);
    }

    public ClipElement getClip() {
        return clip;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isSupported() {
        return supported;
    }
}
