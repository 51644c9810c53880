package unnamed;

/**
 * A ranged parameter as the mixer views it.
 */
public abstract class MixerCore extends com.drarovan.ramona.core.Group {

    protected MixerCore() {
    }
}
