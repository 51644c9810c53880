package unnamed;

public class PanelLayout2 {
}
