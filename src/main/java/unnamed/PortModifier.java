package unnamed;

/**
 * The handler block a port declaration carries: run for each event (or value change) that arrives
 * at the port, with the port's event bound under the port's name.
 */
final class PortModifier {

    private final Block body;

    PortModifier(final Block body) {
        this.body = body;
    }

    public Block getBody() {
        return body;
    }
}
