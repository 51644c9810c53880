package unnamed;

public class PresetSpec {
}
