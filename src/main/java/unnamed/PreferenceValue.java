/*
 * Holds one value of one of eight kinds, and a case number says which kind it is. Setting any kind
 * replaces the previous value. writeFields encodes the set case under its field number and
 * mergeFrom reads the tags back, so the last value in the input wins. The getters cast value_ and
 * throw ClassCastException when a different case is set.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * One preference's value, a oneof: 1 boolean, 2 float, 3 int32, 4 int64, 5 string, 6 string set,
 * 7 double, 8 bytes.
 */
public final class PreferenceValue extends ProtoMessage {
    private static final PreferenceValue DEFAULT_INSTANCE = new PreferenceValue();
    /**
     * 0 means unset; otherwise it is the field number, 1 to 8, of the value held in value_.
     */
    private int valueCase_;
    private Object value_;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    /** The number of the field that is set, or 9 when none is. */
    public int getValueCase() {
        // Maps the unset 0 to 9, so callers see 9 for no value and 1 to 8 for a set field.
        return this.valueCase_ == 0 ? 9 : this.valueCase_;
    }

    /**
     * Case and value are always set together so they cannot disagree; primitives arrive boxed, so
     * setInt(7) stores Integer 7.
     */
    private void set(int valueCase, Object value) {
        this.valueCase_ = valueCase;
        this.value_ = value;
    }

    public void setBoolean(boolean value) {
        set(1, value);
    }

    public void setFloat(float value) {
        set(2, value);
    }

    public void setInt(int value) {
        set(3, value);
    }

    public void setLong(long value) {
        set(4, value);
    }

    public void setString(String value) {
        set(5, value);
    }

    public void setStringSet(StringSetValue value) {
        set(6, value);
    }

    public void setDouble(double value) {
        set(7, value);
    }

    public void setBytes(ByteString value) {
        set(8, value);
    }

    public boolean getBoolean() {
        return (Boolean) this.value_;
    }

    public float getFloat() {
        return (Float) this.value_;
    }

    public int getInt() {
        return (Integer) this.value_;
    }

    public long getLong() {
        return (Long) this.value_;
    }

    public String getString() {
        return (String) this.value_;
    }

    public StringSetValue getStringSet() {
        return (StringSetValue) this.value_;
    }

    public double getDouble() {
        return (Double) this.value_;
    }

    public ByteString getBytes() {
        return (ByteString) this.value_;
    }

    @Override
    public Object dynamicMethod(int i) {
        // Only 4 is answered; 5 and 6 give null for this message.
        return i == 4 ? new PreferenceValue() : null;
    }

    @Override
    void writeFields(CodedOutputStream output) throws IOException {
        // An unset value (case 0) writes nothing, so an empty value encodes as zero bytes.
        switch (this.valueCase_) {
            case 1:
                output.writeBool(1, getBoolean());
                break;
            case 2:
                output.writeFloat(2, getFloat());
                break;
            case 3:
                output.writeInt32(3, getInt());
                break;
            case 4:
                output.writeInt64(4, getLong());
                break;
            case 5:
                output.writeString(5, getString());
                break;
            case 6:
                // The string set is nested as length-delimited bytes under field 6.
                output.writeByteArray(6, getStringSet().toByteArray());
                break;
            case 7:
                output.writeDouble(7, getDouble());
                break;
            case 8:
                // Writes the wrapped array directly, without copying it first.
                output.writeByteArray(8, getBytes().bytes);
                break;
        }
    }

    @Override
    void mergeFrom(CodedInputStream input) throws IOException {
        // readTag returns 0 at the end of input, which ends the loop.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (tag) {
                // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
                // and 21 is field 2 as fixed32 (2*8+5).
                case 8:
                    setBoolean(input.readBool());
                    break;
                case 21:
                    setFloat(input.readFloat());
                    break;
                case 24:
                    setInt(input.readInt32());
                    break;
                case 32:
                    setLong(input.readInt64());
                    break;
                // 42 is field 5, length-delimited (5*8+2); bytes that are not valid UTF-8 throw.
                case 42:
                    setString(input.readStringRequireUtf8());
                    break;
                case 50:
                    // A new StringSetValue is made for each occurrence, so a later field 6
                    // replaces an earlier set instead of merging with it.
                    StringSetValue set = new StringSetValue();
                    set.readFrom(input.readByteArray());
                    setStringSet(set);
                    break;
                // 57 is field 7 as fixed64 (7*8+1).
                case 57:
                    setDouble(input.readDouble());
                    break;
                case 66:
                    setBytes(new ByteString(input.readByteArray()));
                    break;
                // Unknown fields are skipped and not kept, so writing the message back drops them.
                default:
                    input.skipField(tag);
            }
        }
    }
}
