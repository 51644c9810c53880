package unnamed;

public class GridPointerInteraction {
}
