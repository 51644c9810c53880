package unnamed;

public class PanelBuilder {
}
