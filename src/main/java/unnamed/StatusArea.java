package unnamed;

public class StatusArea {
}
