/*
 * Declares a context type for activation and adds no members of its own.
 */
package unnamed;

public interface ActivationHandler extends com.drarovan.ramona.core.Context2
{
}
