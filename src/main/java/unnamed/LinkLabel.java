package unnamed;

public class LinkLabel {
}
