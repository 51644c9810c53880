package unnamed;

public class HitContext {
}
