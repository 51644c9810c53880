package unnamed;

public class PanelRow {
}
