/*
 * Exception raised for a failed import, carrying only a message.
 */
package unnamed;

class ImportException extends LocatedException {
    public ImportException(String message) {
        super(message);
    }
}
