package unnamed;

public class SceneBinding {
}
