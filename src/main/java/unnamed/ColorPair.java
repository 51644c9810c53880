package unnamed;

public class ColorPair {
}
