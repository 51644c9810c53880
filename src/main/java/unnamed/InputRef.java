package unnamed;

/**
 * An input of a device, as a template refers to it.
 */
public interface InputRef {
}
