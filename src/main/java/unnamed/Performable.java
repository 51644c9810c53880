/*
 * A single operation that runs and hands back its result as an Object.
 */
package unnamed;

interface Performable {

   Object perform();

}
