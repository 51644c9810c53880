package unnamed;

/**
 * The descriptor of curve nodes.
 */
public interface CurveNodeType
{
}
