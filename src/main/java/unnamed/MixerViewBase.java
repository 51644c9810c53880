package unnamed;

/**
 * TODO
 */
public abstract class MixerViewBase {
}
