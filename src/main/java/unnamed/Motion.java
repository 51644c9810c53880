package unnamed;

public class Motion {
}
