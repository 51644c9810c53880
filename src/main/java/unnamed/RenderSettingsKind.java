package unnamed;

/**
 * What a bounce renders, which decides its render settings.
 */
public enum RenderSettingsKind {
  AUDIO_CLIP
}
