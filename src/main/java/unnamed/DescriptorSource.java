package unnamed;

/**
 * What a channel inspector shows of a channel: the channel, its solo and mute (as values and as
 * sources and states), its options, and its note filter and override.
 */
public interface DescriptorSource {
    Object getChannel();

    Object getSolo();

    ChannelOptions getOptions();

    Object getNoteFilter();

    Object getNoteOverride();

    Object getMuteSource();

    Object getSoloSource();

    Object getSoloState();

    Object getMuteState();

    /** Listens to changes of the channel that the inspector shows. */
    void addListener(EventHandler listener);

    void removeListener(EventHandler listener);

    /** The channel's active and mute options. */
    interface ChannelOptions {
        Listenable getActive();

        Listenable getMute();
    }
}
