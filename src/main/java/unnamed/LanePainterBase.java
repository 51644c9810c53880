package unnamed;

/**
 * The style and state a lane painter keeps: colours, line width, opacity and the height range of
 * the lane. A painter is visible, unmuted and unlocked unless a subclass says otherwise; abort
 * stops a paint that is under way.
 */
public abstract class LanePainterBase {
    private Color3 color;
    private Color3 fillColor;
    private double lineWidth = 1.0;
    private double opacity = 1.0;
    private double minHeight;
    private double maxHeight = Double.MAX_VALUE;
    private boolean alwaysPainted;
    private boolean enabled;
    private volatile boolean aborted;

    public Color3 getColor() {
        return color;
    }

    public void setColor(final Color3 color) {
        this.color = color;
    }

    public Color3 getFillColor() {
        return fillColor;
    }

    public void setFillColor(final Color3 fillColor) {
        this.fillColor = fillColor;
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(final double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(final double opacity) {
        this.opacity = opacity;
    }

    public double getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(final double minHeight) {
        this.minHeight = minHeight;
    }

    public double getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(final double maxHeight) {
        this.maxHeight = maxHeight;
    }

    /** The lane height clamped to the range from the minimum to the maximum height. */
    public double clampHeight(final double height) {
        return Math.max(minHeight, Math.min(maxHeight, height));
    }

    public boolean isAlwaysPainted() {
        return alwaysPainted;
    }

    public void setAlwaysPainted(final boolean alwaysPainted) {
        this.alwaysPainted = alwaysPainted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isMuted() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    /** Stops the paint under way; the painter checks isAborted between events. */
    public void abort() {
        aborted = true;
    }

    /** Clears an abort, before the next paint starts. */
    public void resetAbort() {
        aborted = false;
    }

    public boolean isAborted() {
        return aborted;
    }

    /** An enabled painter paints even on a blocked clip (the EventRange view of isEnabled). */
    public boolean overridesBlock() {
        return this.isEnabled();
    }
}
