package unnamed;

/**
 * A service the application does not provide; it only ever hands out null for it.
 */
public interface UnusedService {
}
