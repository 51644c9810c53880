package unnamed;

public class TimeLaneSettings {
}
