package unnamed;

public class MultilineLabel {
}
