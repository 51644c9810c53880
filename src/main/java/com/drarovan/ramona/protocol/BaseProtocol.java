package com.drarovan.ramona.protocol;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The protocol of the model: messages written to and read from a pair of streams, each message a
 * length-prefixed block of bytes. The two rates are kept for the subclass's timing of the
 * connection.
 */
public class BaseProtocol {
	private final DataOutputStream out;
	private final DataInputStream in;
	private final double sendRate;
	private final double receiveRate;

	public BaseProtocol(OutputStream out, InputStream in) {
		this(out, in, 0, 0);
	}

	public BaseProtocol(OutputStream out, InputStream in, double sendRate, double receiveRate) {
		this.out = new DataOutputStream(out);
		this.in = new DataInputStream(in);
		this.sendRate = sendRate;
		this.receiveRate = receiveRate;
	}

	public double getSendRate() {
		return sendRate;
	}

	public double getReceiveRate() {
		return receiveRate;
	}

	/** Writes one message and sends it. */
	public synchronized void write(byte[] message) throws IOException {
		out.writeInt(message.length);
		out.write(message);
		out.flush();
	}

	/** Reads the next message, waiting for it. */
	public byte[] read() throws IOException {
		final int length = in.readInt();
		if (length < 0) {
			throw new IOException("Invalid message length " + length);
		}
		final byte[] message = new byte[length];
		in.readFully(message);
		return message;
	}

	public void close() throws IOException {
		try {
			out.close();
		} finally {
			in.close();
		}
	}
}
