package unnamed;

public interface PanelContent {
}
