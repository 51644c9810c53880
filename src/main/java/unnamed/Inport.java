package unnamed;

public class Inport {
}
