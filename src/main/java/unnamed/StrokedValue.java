package unnamed;

/**
 * A style value that is drawn with a stroke.
 */
public interface StrokedValue {

    void setStroke(StrokeStyle stroke);
}
