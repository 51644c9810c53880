package unnamed;

public class PacksPanel {
}
