package unnamed;

public class FixedAlpha {
}
