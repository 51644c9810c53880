package unnamed;

public final class ProjectPathResolver {

  private ProjectPathResolver() {
  }
}
