package unnamed;

/**
 * TODO
 */
public interface Named {
}
