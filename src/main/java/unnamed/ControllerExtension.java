package unnamed;

/**
 * An extension that a controller profile can use instead of its default definition.
 */
public interface ControllerExtension {
    ControllerDefinition definition();
}
