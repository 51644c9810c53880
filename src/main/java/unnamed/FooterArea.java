package unnamed;

public class FooterArea {
}
