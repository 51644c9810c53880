package unnamed;

public interface PanelApi {
}
