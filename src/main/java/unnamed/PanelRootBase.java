package unnamed;

public class PanelRootBase {
}
