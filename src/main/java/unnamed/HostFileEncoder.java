package unnamed;

public class HostFileEncoder {
}
