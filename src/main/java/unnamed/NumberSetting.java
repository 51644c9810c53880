package unnamed;

public class NumberSetting {
}
