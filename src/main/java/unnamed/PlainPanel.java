package unnamed;

public class PlainPanel {
}
