package unnamed;

public class DisplayText {
}
