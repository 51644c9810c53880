package unnamed;

public class HitCurve {
}
