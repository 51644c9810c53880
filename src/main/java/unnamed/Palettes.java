package unnamed;

public class Palettes {
}
