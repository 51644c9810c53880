package unnamed;

/**
 * TODO
 */
public interface CoreHolder {
}
