package unnamed;

/**
 * A style value that is drawn with an outline stroke.
 */
public interface OutlinedValue {

    void setStroke(StrokeStyle stroke);
}
