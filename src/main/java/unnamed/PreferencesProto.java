/*
 * Holds the map from name to value and encodes it as repeated map entries, each a nested message
 * with the key in field 1 and the value in field 2. parseFrom reads a stream into a fresh message.
 * Insertion order is kept, so entries are written back in the order they were read.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The preferences file: field 1, a map from name to PreferenceValue. */
public final class PreferencesProto extends ProtoMessage {
    private static final PreferencesProto DEFAULT_INSTANCE = new PreferencesProto();
    /**
     * LinkedHashMap keeps insertion order; a repeated key keeps its first position but takes the
     * last value.
     */
    private final LinkedHashMap<String, PreferenceValue> preferences = new LinkedHashMap<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static PreferencesProto parseFrom(InputStream input) throws IOException {
        PreferencesProto proto = new PreferencesProto();
        proto.readFrom(input);
        return proto;
    }

    public Map<String, PreferenceValue> getPreferencesMap() {
        // A read-only view backed by the live map, so later changes show through it.
        return Collections.unmodifiableMap(this.preferences);
    }

    public Map<String, PreferenceValue> getMutablePreferencesMap() {
        // Returns the live map itself, so changes made through it change this message.
        return this.preferences;
    }

    @Override
    public Object dynamicMethod(int i) {
        return i == 4 ? new PreferencesProto() : null;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
        for (Map.Entry<String, PreferenceValue> entry : this.preferences.entrySet()) {
            // The value is encoded first because the entry's length prefix needs its size.
            byte[] value = entry.getValue().toByteArray();
            // Field 1 with wire type 2, length-delimited, which is tag 10.
            output.writeTag(1, 2);
            // The entry length is the key field's size plus the value field's size, each counting
            // its own tag and length.
            output.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, entry.getKey()) + CodedOutputStream.computeByteArraySize(2, value));
            output.writeString(1, entry.getKey());
            output.writeByteArray(2, value);
        }
    }

    @Override
    void mergeFrom(CodedInputStream input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // 10 is field 1, length-delimited; any other tag is skipped.
            if (tag != 10) {
                input.skipField(tag);
                continue;
            }
            CodedInputStream entry = CodedInputStream.newInstance(input.readByteArray());
            // These defaults stand when an entry omits its key field or its value field.
            String key = "";
            PreferenceValue value = new PreferenceValue();
            for (int entryTag = entry.readTag(); entryTag != 0; entryTag = entry.readTag()) {
                // Inside an entry, 10 is the key (field 1) and 18 is the value (field 2, 2*8+2).
                if (entryTag == 10) {
                    key = entry.readStringRequireUtf8();
                } else if (entryTag == 18) {
                    value.readFrom(entry.readByteArray());
                } else {
                    entry.skipField(entryTag);
                }
            }
            // A later entry with the same key replaces the earlier value.
            this.preferences.put(key, value);
        }
    }
}
