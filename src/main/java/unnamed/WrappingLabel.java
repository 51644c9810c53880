package unnamed;

public class WrappingLabel {
}
