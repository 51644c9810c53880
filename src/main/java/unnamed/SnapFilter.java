package unnamed;

public class SnapFilter {
}
