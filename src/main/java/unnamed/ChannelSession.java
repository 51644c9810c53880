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

    /**
     * Toggles the solo of the channel; an exclusive solo (the solo button clicked with a modifier
     * held) takes it from the others.
     */
    void toggleSolo(boolean exclusive);
}
