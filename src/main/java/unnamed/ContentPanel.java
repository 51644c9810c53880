package unnamed;

public class ContentPanel {
}
