package unnamed;

public interface ChannelContract {
    /** The context the channel is shown in. */
    Clip2 getContext();
}
