package unnamed;

/**
 * The application's note inputs that are not controllers: the computer keyboard.
 */
public class InputManager {
    private final ComputerKeyboard computerKeyboard = new ComputerKeyboard();

    public ComputerKeyboard getComputerKeyboard() {
        return computerKeyboard;
    }
}
