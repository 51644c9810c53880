package unnamed;

public class TextButton {
}
