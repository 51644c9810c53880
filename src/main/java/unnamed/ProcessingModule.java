package unnamed;

/**
 * A part of a device that processes signals; it is rebuilt after invalidate.
 */
public interface ProcessingModule {

    void invalidate();
}
