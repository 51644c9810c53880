/*
 * Marker interface that extends DocumentElement and adds no members.
 */
package unnamed;

public interface ExtendedDocumentElement extends DocumentElement
{
}
