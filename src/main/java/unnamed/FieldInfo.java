package unnamed;

/**
 * Describes a field: its name.
 */
public interface FieldInfo {

    String getName();
}
