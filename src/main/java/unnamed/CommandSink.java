/*
 * Receives the commands that the engine's command stream decodes into, as a flat set of overloads
 * that each implementation must provide. Many overloads share a name and an argument count, so
 * Java picks the one to run from the static argument types, and a literal's type decides which
 * method gets the command.
 */
package unnamed;

/**
 * Takes the commands that the engine's command stream decodes into, each with its code or
 * reference and values.
 */
public interface CommandSink {

    /**
     * An all-int call such as emit(1, 2, 3, 4) resolves to the (int, int, int, int) overload
     * because it is the most specific; emit(1, 2.0, 3.0, 4) lands here.
     */
    void emit(int commandCode, double value, double value2, int value3);

    void emit(int commandCode, String atom);

    void emit();

    void send(int commandCode, String atom);

    void send(int referenceId, int referenceType, double value1, double value2);

    void emit(int referenceId, int referenceType, double value1, boolean atom);

    void send();

    /**
     * emit(5, 2) picks emit(int, int) instead, so a whole-number value meant for this overload
     * must be written as 2.0 or cast to double.
     */
    void emit(int commandCode, double constant);

    void emit(int commandCode, int referenceId, String something, double value1, double value2);

    void mark();

    void reset(int commandCode, int referenceId);

    /**
     * emit(1, 2, 3) picks the (int, int, int) overload; only a double in the second place reaches
     * this one.
     */
    void emit(int commandCode, double value1, int value2);

    void setPan(int referenceId, int value);

    void mark(int commandCode);

    void send(int commandCode);

    void mark(int commandCode, int value1, String value2);

    void send(int commandCode, int value1, String value2);

    void send(int commandCode, int value1, int value2);

    void attach(int referenceId, int value);

    void detach(int referenceId, int value);

    void setVolume(int referenceId, int value);

    void select(int referenceId, int value);

    void begin(int referenceId);

    void end(int referenceId);

    void emit(int commandCode, int referenceId, double value1, double value2);

    void reset(int referenceId);

    /**
     * mark(7, 1) goes to mark(int, int); only a String second argument lands here.
     */
    void mark(int referenceId, String value);

    void select(int referenceId);

    void attach(int referenceId);

    void setMode(int referenceId, int value);

    void detach(int referenceId);

    void emit(int commandCode, int referenceId, int value1, int value2);

    /**
     * emit(1, 2, 3, true) lands here, while emit(1, 2, 3.0, true) goes to the (int, int, double,
     * boolean) overload.
     */
    void emit(int commandCode, int referenceId, int value1, boolean value2);

    void emit(int commandCode, int referenceId);

    void mark(int referenceId, int value1);

    void send(int commandCode, int value1, int value2, int value3);

    void emit(int commandCode);

    void flush(int referenceId);

    void emit(int commandCode, int value1, String value2);

    void send(int referenceId, int value);

    void emit(int commandCode, int value1, int value2, int value3, double value4, double value5, double value6);

    void emit(int commandCode, int value1, int value2);

    void flush(int referenceId, int value);

    void begin(int referenceId, int value);

    void end(int referenceId, int value);

    void setLevel(int referenceId, int value);

    void emit(int commandCode, int referenceId, double value1, double value2, int value3);

    void mark(int commandCode, int referenceId, double value1, double value2);

    void setSize(int referenceId, int value);

    void setColor(int referenceId, int value);

    void setOption(int referenceId, int value);

    void mark(int commandCode, int value1, int value2);

    void flush(int commandCode, int value1, String value2);

    void setValue(int referenceId, int value);

    void flush();
}
