package unnamed;

public class HostIdentity {
}
