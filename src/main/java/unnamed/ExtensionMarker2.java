/*
 * A marker interface that extends ExtensionMarker and declares no members of its own.
 */
package unnamed;

public interface ExtensionMarker2 extends ExtensionMarker {

}
