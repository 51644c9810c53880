package unnamed;

/**
 * TODO
 */
public class TemplateDevice {
}
