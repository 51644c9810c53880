package unnamed;

/**
 * How the audio channels of a channel strip are carried (the note channels an editor shows are a
 * ChannelFilterMode).
 */
public enum ChannelMode {
    /** One audio channel. */
    MONO,
    /** Two audio channels. */
    STEREO
}
