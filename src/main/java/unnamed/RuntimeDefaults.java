package unnamed;

/**
 * TODO
 */
public class RuntimeDefaults {
}
