package unnamed;

public class StateOverlay {
}
