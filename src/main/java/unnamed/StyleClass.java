package unnamed;

public class StyleClass {
}
