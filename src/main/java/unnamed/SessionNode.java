package unnamed;

public class SessionNode {
}
