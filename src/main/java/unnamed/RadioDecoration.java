package unnamed;

public class RadioDecoration {
}
