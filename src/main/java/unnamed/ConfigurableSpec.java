package unnamed;

/**
 * Adds no members; it only tags a spec type for instanceof checks.
 */
public interface ConfigurableSpec extends SpecMarker
{
   // marker interface, declares nothing of its own
}
