package unnamed;

public class Spacer {
}
