/*
 * Gives every message one byte form. Subclasses supply two hooks: writeFields writes the fields to
 * a CodedOutputStream, and mergeFrom reads them back from a CodedInputStream. The final methods
 * build on those hooks for size, byte array, stream and array reads, and deep copy. toByteArray
 * goes through writeTo, so every encoding path flushes the coded stream. copy rebuilds a new
 * instance from dynamicMethod(4) by round-tripping the bytes.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A message with a wire form; protobuf's coded streams do the encoding.
 */
public abstract class ProtoMessage extends LiteMessage {
    /**
     * Must write every field with its tag. writeTo flushes the coded stream after this returns.
     */
    abstract void writeFields(CodedOutputStream output) throws IOException;

    /**
     * Reads tags until the end of input. copy calls it on a new instance that dynamicMethod gives.
     */
    abstract void mergeFrom(CodedInputStream input) throws IOException;

    public final int getSerializedSize(RawSchema schema) {
        // The size is found by encoding the whole message into a new array, so each call does a
        // full serialization.
        return toByteArray().length;
    }

    public final void writeTo(OutputStream output) {
        try {
            CodedOutputStream coded = CodedOutputStream.newInstance(output);
            writeFields(coded);
            // Without this flush, bytes still held in the coded stream's own buffer would never
            // reach output.
            coded.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        writeTo(bytes);
        return bytes.toByteArray();
    }

    /** Bytes that are no message of this type fail with InvalidProtocolException. */
    final void readFrom(InputStream input) throws IOException {
        try {
            // Only protobuf parse failures are rewrapped here; other IOExceptions from the stream
            // pass through unchanged.
            mergeFrom(CodedInputStream.newInstance(input));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtocolException(e);
        }
    }

    final void readFrom(byte[] bytes) throws IOException {
        // Unlike the stream form, a parse failure here comes out as InvalidProtocolBufferException
        // itself, not rewrapped.
        mergeFrom(CodedInputStream.newInstance(bytes));
    }

    @Override
    final LiteMessage copy() {
        try {
            // dynamicMethod(4) must return a new empty instance of the same class, as
            // StringSetValue's does; the encoded bytes are then merged into it.
            ProtoMessage copy = (ProtoMessage) dynamicMethod(4);
            copy.readFrom(toByteArray());
            return copy;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
