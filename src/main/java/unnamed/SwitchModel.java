package unnamed;

public class SwitchModel {
}
