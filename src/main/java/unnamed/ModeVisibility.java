package unnamed;

public class ModeVisibility {
}
