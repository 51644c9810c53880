package unnamed;

/**
 * TODO
 */
public interface Ranged {
}
