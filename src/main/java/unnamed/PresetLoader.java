package unnamed;

public class PresetLoader {
}
