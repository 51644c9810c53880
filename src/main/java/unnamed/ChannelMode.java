package unnamed;

/**
 * How channels are shown or carried: the note channels an editor shows, or the audio channels of
 * a channel strip.
 */
public enum ChannelMode {
    /** Every note channel is shown and edited. */
    ALL_CHANNELS,
    /** Only the selected note channels are shown, the others are isolated. */
    SELECTED_CHANNELS_ISOLATED,
    /** One audio channel. */
    MONO,
    /** Two audio channels. */
    STEREO
}
