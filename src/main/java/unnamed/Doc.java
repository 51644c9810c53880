/*
 * Declares no members; DocModel implements it.
 */
package unnamed;

public interface Doc {
}
