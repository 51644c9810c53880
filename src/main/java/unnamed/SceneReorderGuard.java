package unnamed;

public class SceneReorderGuard {
}
