package unnamed;

public class TextField {
}
