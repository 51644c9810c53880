package unnamed;

import com.drarovan.graphics.DrawContext;

/**
 * Routes drawing to the lane of the lane model it accepts.
 */
public abstract class RouterBase {

    protected RouterBase() {
    }

    /** Whether this router draws the lanes of model. */
    public abstract boolean accepts(LaneModel model);

    /** Draws the lane of the given length and duration into context. */
    public abstract void drawAt(DrawContext context, TempoMap tempoMap, int len, int duration);
}
