package unnamed;

/**
 * Marker interface that adds nothing to PresetSourceBase.
 */
public interface PresetSource extends PresetSourceBase
{
}
