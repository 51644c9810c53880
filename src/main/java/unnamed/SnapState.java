package unnamed;

public class SnapState {
}
