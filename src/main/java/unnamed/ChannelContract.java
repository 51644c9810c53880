package unnamed;

public interface ChannelContract {
}
