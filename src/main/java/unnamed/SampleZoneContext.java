package unnamed;

/**
 * Where the sample zone actions find the zones they work on.
 */
public interface SampleZoneContext {
}
