package unnamed;

/**
 * What the studio application makes from a preset source for a paint target.
 */
public interface gUs {
}
