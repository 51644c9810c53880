package unnamed;

public class LaunchableMarker {
}
