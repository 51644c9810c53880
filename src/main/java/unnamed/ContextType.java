package unnamed;

/**
 * Type of the context objects. DEFAULT is the context type that plug-in hosts start from: the
 * root of the object types.
 */
public interface ContextType {

    ContextType DEFAULT = ObjectType.BASE;
}
