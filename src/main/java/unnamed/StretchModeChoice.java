package unnamed;

public class StretchModeChoice {
}
