package unnamed;

public class PanelContext {
}
