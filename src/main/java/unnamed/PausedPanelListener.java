package unnamed;

public class PausedPanelListener {
}
