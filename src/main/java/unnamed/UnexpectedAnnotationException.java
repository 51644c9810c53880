/*
 * Located error showing the text of an annotation that is not allowed where it appears.
 */
package unnamed;

class UnexpectedAnnotationException extends LocatedException {

    public UnexpectedAnnotationException(final Annotation annotation) {
        super("Unexpected annotation: " + annotation.getText(),
                annotation.getLocation());
    }

}
