/*
 * An empty abstract subtype of SpecBase that adds no members.
 */
package unnamed;

public abstract class ControlSurfaceSpec extends SpecBase
{
}
