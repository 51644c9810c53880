package unnamed;

/**
 * Mixer buttons element of an entity.
 */
public abstract class MixerButtonsElement extends com.drarovan.flt.widget.core.timeline.EditorState {

    protected MixerButtonsElement() {
    }
}
