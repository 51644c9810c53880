package unnamed;

/**
 * The settings an audio bounce renders with.
 */
public interface RenderSettings extends TaskSettings
{
}
