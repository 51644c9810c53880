package unnamed;

/**
 * A plug-in of the code generator.
 */
public interface Plugin {
}
