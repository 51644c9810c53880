package unnamed;

public class PresetHandler {
}
