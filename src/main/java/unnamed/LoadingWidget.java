package unnamed;

public class LoadingWidget {
}
