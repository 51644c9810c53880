/*
 * Marker subtype of Context2 that declares no members of its own.
 */
package unnamed;

public interface ControllerContext extends com.drarovan.ramona.core.Context2 {
}
