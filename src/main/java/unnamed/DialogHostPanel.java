package unnamed;

public class DialogHostPanel {
}
