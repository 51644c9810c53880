package unnamed;

/**
 * What a bounce renders, which decides its render settings.
 */
public enum RenderSettingsKind implements RenderSettings {
  AUDIO_CLIP
}
