/*
 * Declares MixerStrip, which adds no members to the SendBase interface.
 */
package unnamed;

public interface MixerStrip extends SendBase {
}
