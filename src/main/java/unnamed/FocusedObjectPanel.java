package unnamed;

public class FocusedObjectPanel {
}
