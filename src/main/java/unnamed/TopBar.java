package unnamed;

public class TopBar {
}
