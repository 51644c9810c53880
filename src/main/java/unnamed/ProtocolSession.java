package unnamed;

public class ProtocolSession {
}
