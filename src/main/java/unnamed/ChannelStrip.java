package unnamed;

/**
 * A channel strip as its strip node hands it out (AbstractChannelStrip.asMixerChannel): the strip
 * node at each level of its widget chain, and the atom of the mixer.
 */
public abstract class ChannelStrip extends AbstractChannelStrip implements com.drarovan.ramona.core.Atom {

    protected ChannelStrip() {
    }
}
