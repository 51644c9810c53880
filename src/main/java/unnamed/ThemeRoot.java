package unnamed;

public class ThemeRoot {
}
