package unnamed;

public class Drawable {
}
