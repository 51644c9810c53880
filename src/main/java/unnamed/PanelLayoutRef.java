package unnamed;

import com.drarovan.base.geom.Corner;

import java.util.Set;

/**
 * The layout settings a panel is built with: the frame style its rounded corners are drawn in.
 */
public class PanelLayoutRef {

    private final FrameStyle frameStyle;

    public PanelLayoutRef(final FrameStyle frameStyle) {
        this.frameStyle = frameStyle;
    }

    public PaddingSpec getPaddingSpec() {
        return new PaddingSpec((int) Math.ceil(frameStyle.getCornerRadius()));
    }

    /**
     * How far content keeps from the edges of a frame with rounded corners: the corner radius, on
     * each side that a rounded corner touches.
     */
    public static final class PaddingSpec {
        private final int inset;

        PaddingSpec(final int inset) {
            this.inset = inset;
        }

        /** The padding of a frame whose given corners are rounded. */
        public Padding create(final Set<Corner> rounded) {
            final int left = rounded.contains(Corner.TOP_LEFT) || rounded.contains(Corner.BOTTOM_LEFT) ? inset : 0;
            final int top = rounded.contains(Corner.TOP_LEFT) || rounded.contains(Corner.TOP_RIGHT) ? inset : 0;
            final int right = rounded.contains(Corner.TOP_RIGHT) || rounded.contains(Corner.BOTTOM_RIGHT) ? inset : 0;
            final int bottom = rounded.contains(Corner.BOTTOM_LEFT) || rounded.contains(Corner.BOTTOM_RIGHT) ? inset : 0;
            return Padding.of(left, top, right, bottom);
        }
    }
}
