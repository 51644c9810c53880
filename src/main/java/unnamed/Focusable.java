package unnamed;

public class Focusable {
}
