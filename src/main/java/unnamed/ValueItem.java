package unnamed;

/**
 * An item drawn as a value bar: its length, the value at its top, and the target it paints to.
 */
public interface ValueItem extends com.drarovan.ramona.core.Context2 {

    double getLength();

    double getDuration();

    /** The value at the top of the bar. */
    double getTop();

    /** The value at a vertical position. */
    double toValue(double position);

    PaintTarget getPaintTarget();
}
