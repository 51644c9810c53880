package unnamed;

public class ForegroundColor {
}
