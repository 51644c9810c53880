package unnamed;

/**
 * The surface kind, named by the accessors that return it. A tool paints its content (the
 * automation of its target) onto a surface, which draws it as the render helper of the
 * automation renderer.
 */
public abstract class Surface implements RenderHelper
{
}
