package unnamed;

public class TextLink {
}
