package unnamed;

public class HostEntry {
}
