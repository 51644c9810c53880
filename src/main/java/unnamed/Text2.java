package unnamed;

public class Text2 {
}
