/*
 * Checks how ResultDispatcher turns sign-in requests and finished Tasks into replies; Reply
 * captures whichever of success or error is called. Multi-factor sign-in goes through resolvers
 * and assertions registered in MultiFactorPlugin's static maps, and the kind number given to the
 * dispatcher decides how a task's result is shaped. The maps are static, so entries put in one
 * test stay there for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthRepliesTest {
    /**
     * Keeps the last success value or error; both stay null if the dispatcher never replies.
     */
    static final class Reply implements TaskResult {
        Object value;
        Throwable error;

        @Override
        public void success(Object result) {
            this.value = result;
        }

        @Override
        public void error(Throwable error) {
            this.error = error;
        }
    }

    private Reply resolve(String resolverId, PhoneCredentialData phone, String assertionId) {
        Reply reply = new Reply();
        // The message is a three-element list: resolver id, phone credential or null, and
        // assertion id or null.
        new ResultDispatcher(null, 0).resolveSignIn(Arrays.asList(resolverId, phone, assertionId), reply);
        // Runs any work queued on Robolectric's paused main looper before the reply is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private Reply complete(int kind, Task task) {
        Reply reply = new Reply();
        // Unlike resolve, here the reply arrives through a ReplyAdapter, and the adapter and the
        // dispatcher get the same kind.
        new ResultDispatcher(new ReplyAdapter(reply, kind), kind).onComplete(task);
        return reply;
    }

    @Test
    public void multiFactorSignInFinishes() {
        // This resolver has only a pending session, so the phone credential completes sign-in and
        // the reply gives that session's uid.
        MultiFactorPlugin.resolvers.put("phone", new MfaResolver("app", new MfaSession("pending-uid"), null));
        assertEquals(Collections.singletonMap("uid", "pending-uid"), resolve("phone", new PhoneCredentialData("verification", "123456"), null).value);
        // Sign-in also leaves that user current in the FirebaseAuth instance for app "app".
        assertEquals("pending-uid", FirebaseAuth.getInstance(AuthApp.getInstance("app")).currentUser.uid);

        // This resolver carries its own user, so the reply gives that user's uid, not the
        // session's.
        MultiFactorPlugin.resolvers.put("totp", new MfaResolver("app", new MfaSession("pending"), new AuthUser("user")));
        // The assertion is looked up by the third list element, with no phone credential given.
        MultiFactorPlugin.assertions.put("totp-assertion", new TotpAssertion("enrollment", "000000"));
        assertEquals(Collections.singletonMap("uid", "user"), resolve("totp", null, "totp-assertion").value);
    }

    @Test
    public void multiFactorSignInErrors() {
        // An unregistered resolver id is answered through error rather than thrown.
        assertEquals("Resolver not found", resolve("unknown", null, null).error.getMessage());
        MultiFactorPlugin.resolvers.put("other", new MfaResolver("app", new MfaSession("pending"), null));
        // An anonymous MfaAssertion is neither the phone nor the TOTP kind; this case throws
        // instead of replying.
        MultiFactorPlugin.assertions.put("other", new MfaAssertion() { });
        assertThrows(IllegalArgumentException.class, () -> resolve("other", null, "other"));
    }

    @Test
    public void finishedTasksBecomeReplies() {
        // Kind 0 passes a result straight through.
        assertEquals("value", complete(0, Tasks.forResult("value")).value);
        // With kind 0, a failed task's exception message reaches error unchanged.
        assertEquals("boom", complete(0, Tasks.forException(new IllegalStateException("boom"))).error.getMessage());
        // A canceled task has no exception, so error falls back to the message "Unknown error".
        assertEquals("Unknown error", complete(0, Tasks.forCanceled()).error.getMessage());
        // Kind 2 turns a null result into Unit.INSTANCE.
        assertSame(Unit.INSTANCE, complete(2, Tasks.forResult(null)).value);
        Throwable failure = complete(6, Tasks.forException(new IllegalStateException("denied"))).error;
        // Kind 6 wraps the failure in a PluginException that keeps the original message.
        assertEquals("denied", ((PluginException) failure).getMessage());

        MfaSession session = new MfaSession("pending");
        // Kind 3 stores the session in MultiFactorPlugin.sessions and replies with the id it is
        // kept under.
        String sessionId = ((SessionResult) complete(3, Tasks.forResult(session)).value).id;
        assertSame(session, MultiFactorPlugin.sessions.get(sessionId));

        TotpSecretImpl secret = new TotpSecretImpl("KEY", 30, 6, "SHA1", 99);
        // Kind 7 converts a TOTP secret into a TotpSecretMessage and keeps the secret in
        // TotpPlugin.secrets under its key.
        TotpSecretMessage message = (TotpSecretMessage) complete(7, Tasks.forResult(secret)).value;
        assertEquals("KEY", message.secretKey);
        assertEquals(30, message.interval);
        assertEquals(99, message.deadline);
        assertSame(secret, TotpPlugin.secrets.get("KEY"));
    }

    @Test
    public void googleSignInFailures() {
        // Kinds 14 and 16 give a ChannelError whose code names the failed call and whose message
        // is the exception's message.
        for (int kind : new int[] {14, 16}) {
            Reply reply = new Reply();
            new ResultDispatcher(new ReplyAdapter(reply, kind), kind).onFailure(new Exception("offline"));
            ChannelError error = (ChannelError) reply.error;
            assertEquals(kind == 14 ? "clearAuthorizationToken failed" : "revokeAccess failed", error.code);
            assertEquals("offline", error.getMessage());
        }
        Reply reply = new Reply();
        new ResultDispatcher(new ReplyAdapter(reply, 17), 17).onFailure(new Exception("no account"));
        // Kind 17 reports the failure as the reply's value, an AuthorizeFailure carrying the type
        // and message.
        AuthorizeFailure failure = (AuthorizeFailure) reply.value;
        assertEquals(FailureType.AUTHORIZE_FAILURE, failure.type);
        assertEquals("no account", failure.message);
    }
}
