package unnamed;

/**
 * TODO
 */
public interface HostMarker {
}
