package unnamed;

public class FillPass {
}
