package unnamed;

/**
 * Something the program resolves and keeps by name, such as a binding or a named item.
 */
public interface Resource {
}
