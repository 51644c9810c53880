package unnamed;

public class HitParam {
}
