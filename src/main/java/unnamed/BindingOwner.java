package unnamed;

/**
 * What owns a named binding: a value that the binding follows.
 */
public interface BindingOwner extends ValueSource, DeviceMarker5
{
    /** The folder the owner's files are found under. */
    java.io.File getHostRoot();
}
