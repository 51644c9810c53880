package unnamed;

/**
 * The render settings of a bounce of selected audio clips.
 */
public enum BounceKind implements RenderSettings {
    AUDIO_CLIP
}
