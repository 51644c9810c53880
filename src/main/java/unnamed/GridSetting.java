package unnamed;

public class GridSetting {
}
