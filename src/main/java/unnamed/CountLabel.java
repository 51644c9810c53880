package unnamed;

public class CountLabel {
}
