/*
 * ANTLR error listener that turns the first reported syntax error into a SourcePositionException,
 * which propagates out of the recognizer and ends the parse instead of letting it recover.
 */
package unnamed;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

class ThrowingErrorListener extends BaseErrorListener {
    @Override
    public void syntaxError(Recognizer recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e) {
        failed = true;

        String messageString = line + ":" + charPositionInLine + " syntax error: " + msg;

        throw new SourcePositionException(messageString, line, charPositionInLine);
    }

    private boolean failed = false;
}
