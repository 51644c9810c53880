package unnamed;

public class Crash {
}
