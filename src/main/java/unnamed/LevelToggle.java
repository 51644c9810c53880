package unnamed;

public class LevelToggle {
}
