/*
 * Checks BankSuggestions' preferences serialization: a snapshot is written to a temporary file and
 * parsed back, and parse errors, an unsupported value type and error rethrowing are tested too.
 * Both read helpers end in one path; raw bytes are first written to a temp file, so every parse
 * goes through a FileInputStream. A last test checks that ProtoSettingsBuilder copies its instance
 * before each write, so a message already built keeps its value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesProtoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PreferencesSnapshot read(File file) throws Exception {
        // try-with-resources closes the stream even when deserialize throws, as it does in
        // errorPaths.
        try (FileInputStream input = new FileInputStream(file)) {
            return BankSuggestions.deserialize(input);
        }
    }

    private PreferencesSnapshot read(byte[] bytes) throws Exception {
        File file = this.folder.newFile();
        Files.write(file.toPath(), bytes);
        return read(file);
    }

    @Test
    public void snapshotRoundTripsThroughFile() throws Exception {
        PreferencesSnapshot snapshot = new PreferencesSnapshot(false);
        // One value of each supported type, in order: boolean, float, double, int, long, string,
        // ordered string set, bytes and empty bytes.
        Object[] values = {true, 1.5f, 2.25d, 7, 1L << 40, "text", new LinkedHashSet<>(Arrays.asList("a", "b")), new byte[] {1, 2, 3}, new byte[0]};
        for (int i = 0; i < values.length; i++) {
            snapshot.put(new PreferenceKey("key" + i), values[i]);
        }
        File file = this.folder.newFile();
        try (FileOutputStream output = new FileOutputStream(file)) {
            BankSuggestions.serialize(snapshot, new SerializerContext(output));
        }
        Map read = read(file).asMap();
        // Keys are compared as lists, not sets, so their order must survive the round trip.
        assertEquals(new ArrayList(snapshot.asMap().keySet()), new ArrayList(read.keySet()));
        // The first seven values compare by equals. Arrays do not, so key7 is checked by content
        // and key8 by identity.
        for (int i = 0; i < 7; i++) {
            assertEquals(values[i], read.get(new PreferenceKey("key" + i)));
        }
        assertArrayEquals((byte[]) values[7], (byte[]) read.get(new PreferenceKey("key7")));
        // An empty byte array is expected back as the shared EmptyBytes.array instance, not a new
        // one.
        assertSame(EmptyBytes.array, read.get(new PreferenceKey("key8")));
    }

    @Test
    public void errorPaths() throws Exception {
        // Each malformed input must fail with its own PreferencesException message.
        Exception noProto = assertThrows(PreferencesException.class, () -> read(new byte[] {10, 5, 1}));
        assertEquals("Unable to parse preferences proto.", noProto.getMessage());
        Exception notSet = assertThrows(PreferencesException.class, () -> read(new byte[] {10, 3, 10, 1, 'k'}));
        assertEquals("Value not set.", notSet.getMessage());

        PreferencesSnapshot unsupported = new PreferencesSnapshot(false);
        // A char is not a supported type, so serialize is expected to return null rather than
        // throw.
        unsupported.put(new PreferenceKey("c"), 'c');
        assertNull(BankSuggestions.serialize(unsupported, new SerializerContext(new FileOutputStream(this.folder.newFile()))));

        PreferencesException corrupt = new PreferencesException("corrupt", null);
        // rethrowError must throw the very same exception object, not a wrapper around it.
        assertSame(corrupt, assertThrows(PreferencesException.class, () -> new BankSuggestions(0).rethrowError(corrupt)));
    }

    @Test
    public void settingsBuilderCopiesOnWrite() {
        ProtoSettingsBuilder builder = ProtoSettings.newBuilder();
        // copyOnWrite before each setValue detaches the builder's instance from the one already
        // built, so writing 9 leaves built at 5.
        builder.copyOnWrite();
        ProtoSettings.setValue((ProtoSettings) builder.instance, 5);
        ProtoSettings built = (ProtoSettings) builder.build();
        builder.copyOnWrite();
        ProtoSettings.setValue((ProtoSettings) builder.instance, 9);
        assertEquals(5, built.getValue());
        assertEquals(9, ((ProtoSettings) builder.build()).getValue());
        // The default instance stays at 0, untouched by either builder write.
        assertEquals(0, ProtoSettings.getDefaultInstance().getValue());
    }
}
