package unnamed;

public class ButtonWrapper {
}
