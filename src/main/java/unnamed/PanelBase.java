package unnamed;

public interface PanelBase {
}
