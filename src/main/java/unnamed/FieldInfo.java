package unnamed;

/**
 * Describes a field: its name and the value it starts with.
 */
public interface FieldInfo {

    String getName();

    boolean getValue();
}
