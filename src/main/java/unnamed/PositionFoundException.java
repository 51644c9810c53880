package unnamed;

/**
 * Ends a traversal once the wanted position is found, carrying it out.
 */
class PositionFoundException extends RuntimeException {

    final ItemPosition position;

    PositionFoundException(final ItemPosition position) {
        super(null, null, false, false);
        this.position = position;
    }

    public ItemPosition getPosition() {
        return position;
    }
}
