package unnamed;

public class PanelType {
    public static final PanelType LAUNCHER_CLIPS = new PanelType();
}
