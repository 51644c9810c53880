package unnamed;

/**
 * An item of a document's toolbar strip: it makes the component it is shown as for the document's
 * controller.
 */
@FunctionalInterface
public interface ToolbarItem {

    Component createComponent(DocumentViewController controller);
}
