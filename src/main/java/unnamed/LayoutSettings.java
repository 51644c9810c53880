package unnamed;

public class LayoutSettings {
}
