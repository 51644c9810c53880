package unnamed;

public class HitHost {
}
