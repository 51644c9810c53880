package unnamed;

public class BoolBinding {
}
