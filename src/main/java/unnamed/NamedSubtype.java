/*
 * Subtype of Target that declares no members.
 */
package unnamed;

public interface NamedSubtype extends Target {
}
