package unnamed;

/**
 * What the application makes for an action setting.
 */
public interface hTm {
}
