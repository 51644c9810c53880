package unnamed;

public class PresetBrowser {
}
