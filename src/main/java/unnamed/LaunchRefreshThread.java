package unnamed;

public class LaunchRefreshThread {
}
