package unnamed;

/**
 * A document read from its serialized form.
 */
public interface SerialDocument extends SeJ {
}
