package unnamed;

/**
 * A value handed out to be shown or watched by others.
 */
public interface ValueView {

    void setValue(Object value);
}
