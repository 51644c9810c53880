package unnamed;

public class TitleBars {
}
