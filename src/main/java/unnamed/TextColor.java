package unnamed;

public class TextColor {
}
