package unnamed;

/**
 * Marker type adding nothing to SpecBase.
 */
public interface ControlSurfaceSpec extends SpecBase
{
}
