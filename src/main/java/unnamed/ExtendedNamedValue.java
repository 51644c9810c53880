/*
 * Subtype of NamedValue3 that declares no members of its own.
 */
package unnamed;

public interface ExtendedNamedValue extends NamedValue3 {
}
