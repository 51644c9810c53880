package unnamed;

public class StringLabel {
}
