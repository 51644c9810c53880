package unnamed;

/**
 * A labeled element.
 */
public interface Labeled extends RegistrationFileSource {

   /**
    * Returns this element label.
    *
    * @return a string
    */
   public String getLabel();


   /**
    * Returns the original source text for this element.
    *
    * @return a string
    */
   public String getSourceText();

}
