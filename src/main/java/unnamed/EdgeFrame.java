package unnamed;

public class EdgeFrame {
}
