package unnamed;

/**
 * TODO
 */
public interface FieldInfo {
}
