package unnamed;

public class StretchModeSetting {
}
