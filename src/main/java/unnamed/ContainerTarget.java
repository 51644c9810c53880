/*
 * Declares no members of its own; implementers need only satisfy Context2.
 */
package unnamed;

public interface ContainerTarget
    extends com.drarovan.ramona.core.Context2
{
}
