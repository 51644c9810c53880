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

    // The painter as the render helper the automation renderer paints a lane or a parameter
    // through (AutomationRenderer.paintSingleEvent and paintClipAutomation).

    /** A visible painter paints the primary targets. */
    public boolean showsPrimary() {
        return isVisible();
    }

    /** A painter that paints even where its lane is not selected also paints the secondary targets. */
    public boolean showsSecondary() {
        return isAlwaysPainted();
    }

    /** Lanes are painted in detail unless the painter is muted; a muted lane is drawn simply. */
    public boolean isDetailed() {
        return !isMuted();
    }

    /** A locked painter paints the locked lanes apart, over the others. */
    public boolean splitsLocked() {
        return isLocked();
    }

    /** 0 when the painter draws the lines of the lanes (it has a line width), 1 when it draws their points. */
    public int getDrawMode() {
        return lineWidth > 0.0 ? 0 : 1;
    }

    /** The painter's state as drawing flags: 1 dimmed (muted), 4 dashed (locked). */
    public int getDrawFlags() {
        int flags = 0;
        if (isMuted()) {
            flags |= 1;
        }
        if (isLocked()) {
            flags |= 4;
        }
        return flags;
    }

    /** The overlay shows while the painter is not fully transparent. */
    public boolean hasOverlay() {
        return opacity > 0.0;
    }

    /** A paint that was aborted draws no overlay pass. */
    public boolean isOverlaySuppressed() {
        return isAborted();
    }

    /** A run of painting from start to end begins, over values from minValue to maxValue; an earlier abort is cleared. */
    public void begin(final double start, final double end, final int minValue, final int maxValue) {
        resetAbort();
    }

    public void end() {
    }

    /** An enabled painter paints even on a blocked clip (the EventRange view of isEnabled). */
    public boolean overridesBlock() {
        return this.isEnabled();
    }
}
