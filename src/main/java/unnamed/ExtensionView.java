/*
 * Interface that adds no members of its own to ExtensionMarker.
 */
package unnamed;

public interface ExtensionView
      extends ExtensionMarker
{
}
