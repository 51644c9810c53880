package unnamed;

/**
 * A display profile that the preferences can be switched to.
 */
public interface ProfileDefinition {
}
