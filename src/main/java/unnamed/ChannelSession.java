package unnamed;

/**
 * The mixer channel of a nested device chain: its level, its panel style and its mute and solo
 * switches, as values that panels bind to.
 */
public interface ChannelSession {

    ValueModel getLevel();

    ValueModel getStyle();

    ValueModel getMute();

    Listenable getSolo();

    /** Toggles the solo of the channel; exclusive unless the modifier is held. */
    void toggleSolo(boolean keepOthers);
}
