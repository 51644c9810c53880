package unnamed;

public class StyleBinding {
}
