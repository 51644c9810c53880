/*
 * Parses struct declarations from source text with StructDecl.parse and checks the name. It runs
 * one declaration in a code scope and checks the packed flag, the fields and the members found by
 * name. It also checks how a syntax error is reported.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.antlr.v4.runtime.RecognitionException;
import org.junit.jupiter.api.Test;

class NitroParserTest
{
    @Test
    void parsesAPackedStructWithConstantsAndFields() throws Exception
    {
        final StructDecl decl = StructDecl.parse("@packed struct NoteEvent{"
                + "const i32 NOTE_ON = 0;"
                + "const i32 NOTE_OFF = 1;"
                + "i32 type;"
                + "f32 v;"
                + "u8[16] sysex;"
                + "}");
        assertEquals("NoteEvent", decl.getName());

        // The declaration is run in a scope built from an engine configuration, and only then are
        // its fields and members checked.
        decl.setScope(new CodeScope(new EngineConfig(2, 64, 48000, 1024, 10, false, false)));
        decl.run();

        assertTrue(decl.packed);
        // There are three fields: type, v and sysex. The two constants are not among them, but
        // findMember still finds them.
        assertEquals(3, decl.getFieldDecls().size());
        assertEquals("sysex", ((VarDecl) decl.getFieldDecls().get(2)).getName());
        assertInstanceOf(ArrayType.class, ((VarDecl) decl.getFieldDecls().get(2)).getType());
        assertInstanceOf(ConstDeclaration.class, decl.findMember("NOTE_OFF"));
    }

    @Test
    void parsesANestedTemplateTypeWhoseClosingBracketsTouch() throws Exception
    {
        // The lexer reads the two closing brackets as one '>>' token.
        final StructDecl decl = StructDecl.parse("struct Holder{ Foo<Bar<i32>> nested; i32 count; }");
        assertEquals("Holder", decl.getName());
    }

    @Test
    void reportsASyntaxError()
    {
        final RecognitionException error = assertThrows(RecognitionException.class,
                () -> StructDecl.parse("struct NoteEvent{ i32 type }"));
        assertEquals(1, error.getOffendingToken().getLine());
        assertEquals("}", error.getOffendingToken().getText());
    }
}
