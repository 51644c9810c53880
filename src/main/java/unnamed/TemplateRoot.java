package unnamed;

/**
 * The root of a template that tracks are inserted from.
 */
public interface TemplateRoot
{
}
