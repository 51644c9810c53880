package unnamed;

public class WindowDocument {
}
