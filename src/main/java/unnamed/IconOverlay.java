package unnamed;

public class IconOverlay {
}
