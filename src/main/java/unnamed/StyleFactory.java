package unnamed;

public class StyleFactory {
}
