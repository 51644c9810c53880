package unnamed;

/**
 * The definition of a class whose mappings are added.
 */
public interface ClassDef {
}
