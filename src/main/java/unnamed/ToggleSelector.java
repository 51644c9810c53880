package unnamed;

public class ToggleSelector {
}
