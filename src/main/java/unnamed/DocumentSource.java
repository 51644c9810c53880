/*
 * Combines DocumentElement and DocumentAccess into a single type with no extra members.
 */
package unnamed;

public interface DocumentSource extends DocumentElement, DocumentAccess {
}
