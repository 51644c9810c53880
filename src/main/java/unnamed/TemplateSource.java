package unnamed;

/**
 * A library source of project templates.
 */
public interface TemplateSource {
}
