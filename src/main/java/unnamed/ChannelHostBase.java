package unnamed;

public class ChannelHostBase {
}
