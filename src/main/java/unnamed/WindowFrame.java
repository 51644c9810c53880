package unnamed;

public class WindowFrame {
}
