package unnamed;

public class AutoSize {
}
