package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Json object.
 */
public class JsonObject extends BaseExpression {

   // Members.
   private final Map entries;


   /**
    * Creates a new JsonObject initialized from an entry map.
    *
    * @param map the map
    */
   JsonObject(Map map) {
      // The map is kept, not copied, so later changes made by the caller show through and
      // simplify2 writes back into it.
      entries = map;
   }


   /**
    * Returns the type of this expression.
    *
    * @return null
    */
   @Override
   DataType getOperation() {
      // A JSON object has no data type of its own here, so callers must cope with a null type.
      return null;
   }


   /**
    * Writes the expression to an output stream.
    *
    * @param out an output stream
    * @exception IOException if an I/O error occurs while writing to the stream
    */
   @Override
   public void write(CodeWriter out) throws IOException {
      out.println("{");
      out.indent();
      boolean first = true;
      // Entries come out in the map's own iteration order; with a HashMap that order is not the
      // insertion order.
      for (Map.Entry entry : ((Set<Map.Entry>)entries.entrySet())) {
         if (first) {
            first = false;
         } else {
            // The separator goes before each entry except the first, so no comma trails the last
            // one.
            out.println(",");
         }
         out.print((String)entry.getKey()+": ");
         ((ExpressionNode)entry.getValue()).write(out);
      }
      out.unindent();
      // The closing brace is printed at the outer indent without a newline, so the caller decides
      // what follows it.
      out.printIndent();
      out.print("}");
   }


   /**
    * Executes the node.
    */
   @Override
   protected void execute() throws LocatedException {
      // Every value is run, in map order; an exception from one stops the rest.
      for (ExpressionNode node: (Collection<ExpressionNode>)entries.values())
         node.run();
   }


   /**
    * Visits this expression node.
    *
    * @param writer the output code writer
    */
   @Override
   void emit(LlvmWriter writer) {
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public ExpressionNode simplify2() throws LocatedException {
      // Replacing the value of an existing key during keySet iteration changes no structure, so
      // the iteration stays valid.
      for (String s: (Set<String>)entries.keySet())
         entries.put(s, ((ExpressionNode)entries.get(s)).simplify2());
      return this;
   }


   /**
    * Copies the node.
    *
    * @return a new JsonObject
    */
   public JsonObject copyJsonObject() {
      // Values are duplicated one by one so the copy shares no expression nodes with this object.
      Map map = new HashMap();
      entries.forEach((BiConsumer<String, ExpressionNode>) (s, n) -> {
         map.put(s, n.duplicate());
      });
      JsonObject o = new JsonObject(map);
      // The copy keeps the source location so errors reported on it point at the same place.
      o.setLocation(getLocation());
      return o;
   }


   /**
    * Copies the expression.
    *
    * @return a new BaseExpression
    */
   @Override
   public BaseExpression copy15() {
      return copyJsonObject();
   }


   /**
    * Returns a newly allocated copy of this expression node.
    *
    * @return a new ExpressionNode
    */
   @Override
   public ExpressionNode duplicate() {
      return copyJsonObject();
   }


   /**
    * Returns a newly allocated copy of this object.
    *
    * @return a BaseStatement
    */
   @Override
   public BaseStatement copyStatement() {
      return copyJsonObject();
   }


   /**
    * Resolves the statement.
    *
    * @return the result statement
    * @exception LocatedException if a syntax error occurs
    */
   @Override
   public BaseStatement resolve() throws LocatedException {
      return simplify2();
   }


   /**
    * Simplifies the expression.
    *
    * @return the simplified node
    * @exception LocatedException if an error occurs
    */
   @Override
   public AbstractNode simplify() throws LocatedException {
      return simplify2();
   }


   /**
    * Copies the expression.
    *
    * @return a new AbstractNode
    */
   @Override
   public AbstractNode copy() {
      return copyJsonObject();
   }


   /**
    * Clones this node.
    *
    * @return an object cloned from this object
    */
   @Override
   public Object clone() {
      return copyJsonObject();
   }


   /**
    * Emits an expression evaluation.
    *
    * @param writer the statement writer
    * @return never returns normally
    */
   @Override
   TypedName evaluate(LlvmWriter writer) {
      // A JSON object is never turned into a runtime value; reaching this is a caller error.
      throw new IllegalStateException();
   }
}
