package unnamed;

/**
 * A control: an object a user changes directly.
 */
public interface Control {
}
