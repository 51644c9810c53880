package unnamed;

/**
 * TODO
 */
public enum ChannelFilterMode {
    ALL_CHANNELS, SELECTED_CHANNELS_IN_CONTEXT, SELECTED_CHANNELS_ISOLATED;
}
