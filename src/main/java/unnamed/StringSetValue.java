/*
 * Holds a list of strings and encodes each one as field 1 of a protobuf message. Reading brings
 * them back in the same order and skips any other fields. The default instance backs newBuilder,
 * and dynamicMethod(4) gives the new instance that ProtoMessage.copy fills.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** A set of strings: field 1, repeated string. */
public final class StringSetValue extends ProtoMessage {
    private static final StringSetValue DEFAULT_INSTANCE = new StringSetValue();
    private final StringValues values = new StringValues();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void addAllValues(Iterable<String> items) {
        for (String item : items) {
            // Duplicates are kept, because values is a list and not a set.
            this.values.add(item);
        }
    }

    public StringValues getValues() {
        return this.values;
    }

    @Override
    public Object dynamicMethod(int i) {
        // Only selector 4 is answered; every other number gives null.
        return i == 4 ? new StringSetValue() : null;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
        for (String value : this.values) {
            output.writeString(1, value);
        }
    }

    @Override
    void mergeFrom(CodedInputStream input) throws IOException {
        // readTag returns 0 at the end of input, which ends the loop.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
            if (tag == 10) {
                this.values.add(input.readStringRequireUtf8());
            } else {
                // Unknown fields are dropped rather than kept, so they do not survive a copy or a
                // re-encode.
                input.skipField(tag);
            }
        }
    }
}
