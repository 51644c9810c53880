package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * The name label of a track, written along the orientation; a long name is cut at the maximum
 * text width.
 */
public class TrackNameLabel extends TextLabel {
    private final Orientation orientation;
    private int maximumTextWidth = Integer.MAX_VALUE;

    protected TrackNameLabel(final Orientation orientation) {
        super("");
        this.orientation = orientation;
    }

    public static TrackNameLabel create(final Orientation orientation) {
        return new TrackNameLabel(orientation);
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setMaximumTextWidth(final int maximumTextWidth) {
        this.maximumTextWidth = maximumTextWidth;
        repaint();
    }

    public int getMaximumTextWidth() {
        return maximumTextWidth;
    }
}
