/*
 * Declares no members beyond those inherited from ObjectDescriptor.
 */
package unnamed;

public interface RoutableNode extends ObjectDescriptor
{

}
