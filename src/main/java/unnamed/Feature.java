package unnamed;

/**
 * A feature that a license file lists, as read from the file: its id, name, code, whether it is
 * enabled, its description and its limits.
 */
public class Feature {
    short id;
    String name;
    String code;
    boolean enabled;
    String description;
    FeatureLimits limits;
}
