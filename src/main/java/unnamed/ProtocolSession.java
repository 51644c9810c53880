/*
 * Answers a command API client by writing records to its protocol sink. Every keyed method writes
 * its arguments in parameter order under one key, a command code or a reference id, then closes
 * the record with writeEnd under that same key; the methods without arguments only call writeEnd
 * with no key, and flush() only flushes the sink. Many methods with different names write
 * identical records, so the method name does not reach the sink. Procedure results are kept in a
 * concurrent map by request id, and failures are logged through reportError.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The session of one command API client. Each decoded command is answered through the client's
 * protocol sink: a record under the command's (or reference's) id holding the command's values,
 * then the record's end. The results of asynchronous procedure calls are kept by request id.
 * Callbacks run on the client's main thread (threads, guard).
 */
public class ProtocolSession implements CommandSink {
  final CommandApiClient client;
  final ProtocolSink writer;
  final ThreadBoundRunner threads;
  /**
   * threads and guard always hold the same runner, set together in the constructor.
   */
  final ThreadBoundRunner guard;
  /** Where failed requests are reported: the session itself. */
  final ProtocolSession errors;
  /**
   * ConcurrentHashMap lets one thread record results while another reads them; a second result for
   * the same id replaces the first, and a null result makes put throw NullPointerException.
   */
  private final Map<Integer, Object> results = new ConcurrentHashMap<>();

  public ProtocolSession(CommandApiClient client, ProtocolSink writer, ThreadBoundRunner threads) {
    this.client = client;
    this.writer = writer;
    this.threads = threads;
    this.guard = threads;
    // errors always refers to this session, so reports made through it stay within the session.
    this.errors = this;
  }

  /** Records the result of the procedure call with requestId. */
  void onProcedureSuccess(int requestId, Object result) {
    results.put(requestId, result);
  }

  /** The result of the procedure call with requestId, once it succeeded. */
  Object getResult(int requestId) {
    // Returns null for an id that has no recorded result yet.
    return results.get(requestId);
  }

  /** The error reported to the client for a failed request. */
  Exception wrapError(Exception error) {
    // Runtime exceptions are returned unchanged; a checked one, for example an IOException with
    // message "closed", comes back as a RuntimeException with message "closed" and that
    // IOException as its cause.
    return error instanceof RuntimeException ? error : new RuntimeException(error.getMessage(), error);
  }

  void reportError(String deviceName, String deviceAddress, Exception error) {
    // The error goes to the log with its stack trace; name and address are joined into the text as
    // given, so a null one appears as "null".
    Diagnostics.log.error("Request to " + deviceName + " at " + deviceAddress + " failed", error);
  }

  /**
   * The three values go in parameter order, doubles before the int, all under commandCode, and
   * only then is the record ended under the same code.
   */
  public void emit(int commandCode, double value, double value2, int value3) {
    writer.write(commandCode, value);
    writer.write(commandCode, value2);
    writer.write(commandCode, value3);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode, String atom) {
    writer.write(commandCode, atom);
    writer.writeEnd(commandCode);
  }

  /**
   * Ends the current record without a key; mark(), send() and this method write the same thing.
   */
  public void emit() {
    writer.writeEnd();
  }

  public void send(int commandCode, String atom) {
    writer.write(commandCode, atom);
    writer.writeEnd(commandCode);
  }

  public void send(int referenceId, int referenceType, double value1, double value2) {
    // The reference type is written first as an int, then the two doubles, all keyed by the
    // reference id.
    writer.write(referenceId, referenceType);
    writer.write(referenceId, value1);
    writer.write(referenceId, value2);
    writer.writeEnd(referenceId);
  }

  public void emit(int referenceId, int referenceType, double value1, boolean atom) {
    writer.write(referenceId, referenceType);
    writer.write(referenceId, value1);
    // The boolean goes out as a double, 1.0 for true and 0.0 for false.
    writer.write(referenceId, atom ? 1.0 : 0.0);
    writer.writeEnd(referenceId);
  }

  public void send() {
    writer.writeEnd();
  }

  /**
   * An int second argument picks emit(int, int) instead, so emit(5, 3) writes the int 3 while
   * emit(5, 3.0) writes the double 3.0 through this method.
   */
  public void emit(int commandCode, double constant) {
    writer.write(commandCode, constant);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode, int referenceId, String something, double value1, double value2) {
    // Written under commandCode in the order reference id, text, then both doubles.
    writer.write(commandCode, referenceId);
    writer.write(commandCode, something);
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void mark() {
    writer.writeEnd();
  }

  public void reset(int commandCode, int referenceId) {
    writer.write(commandCode, referenceId);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode, double value1, int value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  /**
   * setPan, setVolume, setLevel, setSize, setColor, setOption, setMode, setValue, select, attach,
   * detach, begin, end, flush, reset, mark, emit and send with (int, int) all write one int under
   * the first argument and end the record; only the name differs.
   */
  public void setPan(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  /**
   * Calls write with the key and no value, then ends; mark, send, emit, reset, select, attach,
   * detach, begin, end and flush with one int all do exactly this.
   */
  public void mark(int commandCode) {
    writer.write(commandCode);
    writer.writeEnd(commandCode);
  }

  public void send(int commandCode) {
    writer.write(commandCode);
    writer.writeEnd(commandCode);
  }

  public void mark(int commandCode, int value1, String value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void send(int commandCode, int value1, String value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void send(int commandCode, int value1, int value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void attach(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void detach(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void setVolume(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void select(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void begin(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void end(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void emit(int commandCode, int referenceId, double value1, double value2) {
    writer.write(commandCode, referenceId);
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void reset(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void mark(int referenceId, String value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void select(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void attach(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void setMode(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void detach(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void emit(int commandCode, int referenceId, int value1, int value2) {
    writer.write(commandCode, referenceId);
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode, int referenceId, int value1, boolean value2) {
    writer.write(commandCode, referenceId);
    writer.write(commandCode, value1);
    // As in the reference-typed emit, true becomes 1.0 and false 0.0, written after the int value.
    writer.write(commandCode, value2 ? 1.0 : 0.0);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode, int referenceId) {
    writer.write(commandCode, referenceId);
    writer.writeEnd(commandCode);
  }

  public void mark(int referenceId, int value1) {
    writer.write(referenceId, value1);
    writer.writeEnd(referenceId);
  }

  public void send(int commandCode, int value1, int value2, int value3) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.write(commandCode, value3);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode) {
    writer.write(commandCode);
    writer.writeEnd(commandCode);
  }

  public void flush(int referenceId) {
    writer.write(referenceId);
    writer.writeEnd(referenceId);
  }

  public void emit(int commandCode, int value1, String value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void send(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  /**
   * The three ints are written before the three doubles, in parameter order.
   */
  public void emit(int commandCode, int value1, int value2, int value3, double value4, double value5, double value6) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.write(commandCode, value3);
    writer.write(commandCode, value4);
    writer.write(commandCode, value5);
    writer.write(commandCode, value6);
    writer.writeEnd(commandCode);
  }

  public void emit(int commandCode, int value1, int value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void flush(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void begin(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void end(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void setLevel(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  /**
   * The int comes last, after both doubles, the reverse of the six-value emit, which puts its ints
   * first.
   */
  public void emit(int commandCode, int referenceId, double value1, double value2, int value3) {
    writer.write(commandCode, referenceId);
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.write(commandCode, value3);
    writer.writeEnd(commandCode);
  }

  /**
   * Writes exactly what emit(int, int, double, double) writes.
   */
  public void mark(int commandCode, int referenceId, double value1, double value2) {
    writer.write(commandCode, referenceId);
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void setSize(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void setColor(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void setOption(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void mark(int commandCode, int value1, int value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  /**
   * Same record as send, mark and emit with (int, int, String): the int, then the text.
   */
  public void flush(int commandCode, int value1, String value2) {
    writer.write(commandCode, value1);
    writer.write(commandCode, value2);
    writer.writeEnd(commandCode);
  }

  public void setValue(int referenceId, int value) {
    writer.write(referenceId, value);
    writer.writeEnd(referenceId);
  }

  public void flush() {
    // Only flushes the sink; unlike flush(int), no record is written or ended.
    writer.flush();
  }
}
