package unnamed;

public class PointerInteraction {
}
