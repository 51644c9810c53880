package unnamed;

/**
 * TODO
 */
public interface ZoneState {
}
