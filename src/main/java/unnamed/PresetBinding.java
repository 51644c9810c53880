package unnamed;

/**
 * What binds a clip to a preset.
 */
public interface PresetBinding
{
}
