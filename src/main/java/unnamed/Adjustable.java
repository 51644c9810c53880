/*
 * Declares an interface that adds nothing to what Ranged declares.
 */
package unnamed;

public interface Adjustable extends Ranged {
}
