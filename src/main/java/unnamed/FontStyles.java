package unnamed;

public class FontStyles {
}
