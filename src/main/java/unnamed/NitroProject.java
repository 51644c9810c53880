package unnamed;

/**
 * The project whose properties are queried.
 */
public interface NitroProject {
}
