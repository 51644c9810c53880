package unnamed;

/**
 * TODO
 */
public class KeyMask {
}
