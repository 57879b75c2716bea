/*
 * Covers BankSuggestions' component registration, executor lookup, key generation and signing,
 * plus sidecar version parsing, event forwarding through ListenerAdapter, and HandlerTable's copy
 * of its builder. The number given to BankSuggestions' constructor decides what create builds: 27
 * gives key pairs, 28 signatures and 1 instances of a class. seen collects executed tasks and
 * forwarded events in order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.window.sidecar.SidecarProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * Shared by the executor and the sink callbacks; JUnit's new instance per test means it starts
     * empty in each test.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void registerComponentsAndProvideExecutor() {
        // A component with a name is wrapped: every field is copied to a new descriptor, and its
        // factory still gives the original result.
        ComponentDescriptor named = new ComponentDescriptor("named", "provides", "type", "deps", 1, container -> "built", "extra");
        ComponentDescriptor unnamed = new ComponentDescriptor(null, null, null, null, 0, container -> "plain", null);
        // registerComponents takes a supplier of the list, written here as a lambda.
        List components = new BankSuggestions(0).registerComponents(() -> List.of(named, unnamed));
        ComponentDescriptor wrapped = (ComponentDescriptor) components.get(0);
        assertEquals(List.of("named", "provides", "type", "deps", 1, "extra"),
                List.of(wrapped.name, wrapped.instantiator, wrapped.type, wrapped.dependencies, wrapped.flags, wrapped.extra));
        assertEquals("built", wrapped.factory.provideExecutor(null));
        // A nameless component comes back as the same object, not wrapped.
        assertSame(unnamed, components.get(1));

        Executor executor = task -> this.seen.add(task);
        // The container answers only the key with qualifier ExecutorType and type Executor, so
        // provideExecutor must ask for exactly that TypeKey; any other key gets null.
        ComponentContainer container = key -> key.equals(new TypeKey(ExecutorType.class, Executor.class)) ? executor : null;
        Runnable task = () -> { };
        ((Executor) new BankSuggestions(0).provideExecutor(container)).execute(task);
        // The executor that comes back runs tasks through the one in the container, which records
        // them.
        assertEquals(List.of(task), this.seen);
    }

    @Test
    public void keysAndSignatures() throws Exception {
        KeyPairGenerator generator = (KeyPairGenerator) new BankSuggestions(0).createKeyPairGenerator("EC", null);
        // Mode 27 generates a key pair on curve secp256r1 from the generator in the TokenRequest.
        KeyPair pair = (KeyPair) new BankSuggestions(27).create(new TokenRequest(generator, new ECGenParameterSpec("secp256r1")));
        byte[] payload = {1, 2, 3};
        SignedPayload signed = (SignedPayload) new BankSuggestions(28).create(
                new SignRequest(new RequestContext(new KeyHolder(pair.getPrivate())), payload, new RequestContext("key-1")));
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(payload);
        // Verifying with the public key under SHA256withECDSA confirms that the EC key was signed
        // under the renamed ECDSA algorithm.
        assertTrue(verifier.verify(signed.signature));
        assertEquals("key-1", signed.keyId);
        assertThrows(InvalidAlgorithmParameterException.class,
                () -> new BankSuggestions(27).create(new TokenRequest(generator, new ECGenParameterSpec("no-such-curve"))));
        // Mode 1 creates an instance of the class named in the ClientRequest.
        assertTrue(new BankSuggestions(1).create(new ClientRequest(ArrayList.class)) instanceof ArrayList);
        // The third argument acts as a length: three bytes from index 1, and the position past the
        // end of payload is filled with 0.
        assertArrayEquals(new byte[] {2, 3, 0}, new BankSuggestions(0).copyRange(payload, 1, 3));
    }

    @Test
    public void sidecarVersion() {
        // apiVersion is a static field set directly, so each case changes it before reading the
        // version.
        SidecarProvider.apiVersion = "1.2.3-beta";
        SidecarApiVersion version = WindowSidecarUtil.getSidecarVersion();
        assertEquals(List.of(1, 2, 3, "beta"), List.of(version.major, version.minor, version.patch, version.description));
        SidecarProvider.apiVersion = "0.1.0";
        // With no dash suffix, the description is empty rather than null.
        assertEquals("", WindowSidecarUtil.getSidecarVersion().description);
        SidecarProvider.apiVersion = "one.two";
        // Text that is not three dotted numbers gives null.
        assertNull(WindowSidecarUtil.getSidecarVersion());
        SidecarProvider.apiVersion = "";
        // An empty string gives null as well.
        assertNull(WindowSidecarUtil.getSidecarVersion());
        SidecarProvider.apiVersion = null;
        // A null version also gives null rather than throwing.
        assertNull(WindowSidecarUtil.getSidecarVersion());
    }

    @Test
    public void eventForwarding() {
        EventSink sink = new EventSink() {
            @Override
            public void handleProfileEvent(ProfileEvent event) {
                seen.add("profile");
            }

            @Override
            public void handleSessionEvent(SessionEvent event) {
                seen.add("session");
            }

            @Override
            public void handleText(TextPayloads text) {
                seen.add(text.text);
            }
        };
        // The third argument chooses the handler: 0 forwards to the profile handler and 1 to the
        // session handler.
        new ListenerAdapter(null, sink, 0).onEvent(new ProfileEvent() { });
        new ListenerAdapter(null, sink, 1).onEvent(new SessionEvent() { });
        // Text passed to onText reaches the sink as a TextPayloads.
        new ListenerAdapter(null, sink, 1).onText("hello");
        assertEquals(List.of("profile", "session", "hello"), this.seen);
    }

    @Test
    public void handlerTableCopiesBuilder() {
        HandlerTableBuilder builder = new HandlerTableBuilder();
        builder.methodHandlers.put("method", 1);
        builder.eventHandlers.put("event", 2);
        HandlerTable table = new HandlerTable(builder);
        // Clearing the builder afterwards shows that the table took copies of both maps, not the
        // builder's own maps.
        builder.methodHandlers.clear();
        builder.eventHandlers.clear();
        // The expected int is boxed, so it equals the Integer stored in the map.
        assertEquals(1, table.methodHandlers.get("method"));
        assertEquals(2, table.eventHandlers.get("event"));
    }
}
