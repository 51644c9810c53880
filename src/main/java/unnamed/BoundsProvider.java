package unnamed;

public class BoundsProvider {
}
