/*
 * Defines one shared handle type, reached through INSTANCE, named "unsupported_handle" with id 0.
 */
package unnamed;

/**
 * Type of the unsupported handles.
 */
public class UnsupportedHandle extends AudioFileBase implements HandleReference {

    public static final UnsupportedHandle INSTANCE = new UnsupportedHandle("unsupported_handle", 0);

    /**
     * Protected, so besides INSTANCE only subclasses or same-package code can create others.
     */
    protected UnsupportedHandle(String name, int id) {
        super(name, id);
    }
}
