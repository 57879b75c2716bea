/*
 * One object serves as task completion, success and failure listener, message receiver, reply
 * listener and guarded work. Each entry point switches on kind and casts payload to the type that
 * branch expects, so a dispatcher must be built with a payload matching its kind or the cast
 * fails. Completion and failure branches turn task outcomes into boxed Result values for
 * callbacks. The database branches run inside transactions. resolveSignIn finishes a multi-factor
 * sign-in and chains a kind-4 dispatcher to report its outcome.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared listener whose behaviour is chosen by {@code kind}; {@code payload} is the target of that variant.
 */
public final class ResultDispatcher implements OnCompleteListener, OnSuccessListener, OnFailureListener, MessageReceiver, ReplyListener, GuardedWork {
    /**
     * Fixed at construction; any kind a method does not match falls to that method's default
     * branch, so an unexpected kind is not rejected but is treated as the default payload type.
     */
    public final int kind;
    public final Object payload;

    /**
     * Note the argument order, payload first and kind second.
     */
    public ResultDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Kind 23 clears dropped-event records and stamps the upload time; every other kind
        // re-schedules pending transport contexts.
        switch (this.kind) {
            case 23: {
                EventStore store = ((StoreHolder) this.payload).store;
                SQLiteDatabase database = store.getDatabase();
                // Both statements share one transaction: if either throws,
                // setTransactionSuccessful is skipped and endTransaction rolls both back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time from the store's clock is concatenated straight into the
                    // SQL text rather than bound as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                PendingWorkRestorer restorer = (PendingWorkRestorer) this.payload;
                SQLiteDatabase database = restorer.store.getDatabase();
                database.beginTransaction();
                ArrayList keys;
                try {
                    // The join with events plus DISTINCT returns each context once, and only if it
                    // has at least one stored event; contexts with no events are left out.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        keys = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            TransportHelper builder = TransportKey.builder();
                            builder.setBackendName(cursor.getString(1));
                            // Column 0 (_id) is read by the query but not used; columns 1 to 3
                            // fill backend name, mapped priority and extras.
                            builder.priority = PriorityMapping.fromInt(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text; a null column stays null instead
                            // of becoming an empty array.
                            builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            keys.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed even if decoding a row throws, before the
                        // transaction is ended.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Schedule work again for every context that still has stored events.
                for (Object key : keys) {
                    // Scheduling runs only after endTransaction, outside the database transaction,
                    // and every key gets the same arguments 1 and false.
                    restorer.scheduler.schedule((TransportKey) key, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void resolveSignIn(Object message, TaskResult taskResult) {
        // The message is a three-element list of resolver id, optional phone credential data and
        // assertion id; the outcome goes back through a kind-22 ReplyAdapter.
        List list = (List) message;
        String resolverId = (String) list.get(0);
        PhoneCredentialData phoneData = (PhoneCredentialData) list.get(1);
        String assertionId = (String) list.get(2);
        ReplyAdapter callback = new ReplyAdapter(taskResult, 22);
        MfaResolver resolver = (MfaResolver) MultiFactorPlugin.resolvers.get(resolverId);
        // An unknown resolver id is reported as a converted failure and the method returns before
        // any auth request is built.
        if (resolver == null) {
            PluginException error = ErrorConverter.convert(new Exception("Resolver not found"));
            callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
            return;
        }
        MfaAssertion assertion;
        // Phone data takes precedence; only without it is the assertion looked up by id in the
        // shared assertions map.
        if (phoneData != null) {
            String verificationId = phoneData.verificationId;
            String smsCode = phoneData.smsCode;
            PhoneCredential credential = new PhoneCredential(verificationId, smsCode, null, null, true);
            assertion = new PhoneAssertion(credential);
        } else {
            assertion = (MfaAssertion) MultiFactorPlugin.assertions.get(assertionId);
        }
        // An assertion id with no map entry stops here with a NullPointerException.
        Objects.requireNonNull(assertion);
        // The auth instance comes from the app named by the resolver, so the request goes to the
        // same app that started the sign-in.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AuthApp.getInstance(resolver.appName));
        MfaSession session = resolver.session;
        AuthUser user = resolver.user;
        AuthApp app = firebaseAuth.app;
        AuthApi api = firebaseAuth.api;
        // Both branches below need a non-null session whose pending credential is non-empty.
        Checks.checkNotNull(session);
        Task task;
        if (assertion instanceof PhoneAssertion) {
            PhoneAssertion phoneAssertion = (PhoneAssertion) assertion;
            String pendingCredential = session.pendingCredential;
            Checks.checkNotEmpty(pendingCredential);
            SignInCallback signInCallback = new SignInCallback(firebaseAuth, 0);
            // The phone branch calls RequestGuard.verify and passes a null tenant, while the TOTP
            // branch passes the auth instance's tenant id; this is the only difference in how the
            // two requests are built.
            RequestGuard.verify();
            ApiRequest request = new FinalizeMfaRequest(phoneAssertion, pendingCredential, null);
            request.setApp(app);
            request.callback = signInCallback;
            if (user != null) {
                request.user = user;
            }
            task = api.execute(request);
        } else if (!(assertion instanceof TotpAssertion)) {
            // An assertion of any other type ends here without building a request or reaching the
            // callback through the task chain.
            Errors.fail("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.");
            return;
        } else {
            TotpAssertion totpAssertion = (TotpAssertion) assertion;
            String pendingCredential = session.pendingCredential;
            Checks.checkNotEmpty(pendingCredential);
            String tenantValue = firebaseAuth.tenantId;
            SignInCallback signInCallback = new SignInCallback(firebaseAuth, 0);
            ApiRequest request = new FinalizeMfaRequest(totpAssertion, pendingCredential, tenantValue);
            request.setApp(app);
            request.callback = signInCallback;
            if (user != null) {
                request.user = user;
            }
            task = api.execute(request);
        }
        // The kind-27 continuation runs on the finished request with the resolver, and the kind-4
        // dispatcher then converts its outcome with AuthMessages.fromAuthResult, or ErrorConverter
        // on failure, for the callback.
        task.continueWithTask(new TaskContinuation(resolver, 27)).addOnCompleteListener(new ResultDispatcher(callback, 4));
    }

    @Override
    public void onKeyEventHandled(Object obj) {
        // Two levels of wrapping: this payload is itself a dispatcher, and that dispatcher's
        // payload is the key-event handler.
        ResultDispatcher dispatcher = (ResultDispatcher) this.payload;
        // Defaults to false, so a null message and a JSON reply without a boolean "handled" both
        // report the event as unhandled.
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponseHandler) dispatcher.payload).onFrameworkResponse(handled);
    }

    @Override
    public void onComplete(Task task) {
        // Only case 8 uses this flag.
        boolean serviceEnabled = false;
        switch (this.kind) {
            case 0: {
                TaskResultCallback callback = (TaskResultCallback) this.payload;
                if (task.isSuccessful()) {
                    callback.invoke(Result.box_impl(Result.constructor_impl(task.getResult())));
                    return;
                }
                // Unlike the other task cases, case 0 passes the raw exception through without
                // ErrorConverter.
                Exception failure = task.getException();
                // A failed task may carry no exception; a generic one is substituted so the
                // callback gets a Failure rather than wrapping null.
                if (failure == null) {
                    failure = new Exception("Unknown error");
                }
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(failure))));
                return;
            }
            case 2: {
                CompletionCallback callback = (CompletionCallback) this.payload;
                if (task.isSuccessful()) {
                    callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                // Cases 2, 5 and 6 report only success or failure, with Unit as the success value.
                PluginException error = ErrorConverter.convert(task.getException());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 3: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                if (task.isSuccessful()) {
                    MfaSession session = (MfaSession) task.getResult();
                    // The session is kept in the shared sessions map under a random UUID, and only
                    // that id is sent back to the caller.
                    String sessionId = UUID.randomUUID().toString();
                    MultiFactorPlugin.sessions.put(sessionId, session);
                    callback.invoke(Result.box_impl(Result.constructor_impl(new SessionResult(sessionId))));
                    return;
                }
                PluginException error = ErrorConverter.convert(task.getException());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 4: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                if (task.isSuccessful()) {
                    Object authResult = task.getResult();
                    callback.invoke(Result.box_impl(Result.constructor_impl(AuthMessages.fromAuthResult((AuthResultImpl) authResult))));
                    return;
                }
                PluginException error = ErrorConverter.convert(task.getException());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 5: {
                CompletionCallback callback = (CompletionCallback) this.payload;
                if (task.isSuccessful()) {
                    callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                PluginException error = ErrorConverter.convert(task.getException());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 6: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                if (task.isSuccessful()) {
                    callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                PluginException error = ErrorConverter.convert(task.getException());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 7: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                if (task.isSuccessful()) {
                    TotpSecretImpl secret = (TotpSecretImpl) task.getResult();
                    // The secret is stored under its own secret key so it can be found by that
                    // key; its interval, code length, deadline, algorithm and key are copied into
                    // the reply.
                    TotpPlugin.secrets.put(secret.secretKey, secret);
                    callback.invoke(Result.box_impl(Result.constructor_impl(new TotpSecretMessage(secret.interval, secret.codeLength, secret.deadline, secret.algorithm, secret.secretKey))));
                    return;
                }
                PluginException error = ErrorConverter.convert(task.getException());
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 8: {
                MethodReply reply = ((PendingCall) this.payload).reply;
                if (!task.isSuccessful()) {
                    // A failed settings check is reported as the location-services-disabled error,
                    // not as a false result.
                    reply.error(ErrorCodes.code(ErrorCodes.LOCATION_SERVICES_DISABLED), ErrorCodes.message(ErrorCodes.LOCATION_SERVICES_DISABLED), null);
                    return;
                }
                SettingsResponse result = (SettingsResponse) task.getResult();
                if (result != null) {
                    SettingsStates states = result.response.states;
                    // Null states count as unusable; for example, gps unusable and network usable
                    // gives gps = 0 and network = 1, so success(true) is sent.
                    int gps = (states == null || !states.gpsUsable) ? 0 : 1;
                    int network = (states == null || !states.networkUsable) ? 0 : 1;
                    // If neither provider is usable, success(false) is sent; only a failed task or
                    // a null result produces the error.
                    if (gps != 0 || network != 0) {
                        serviceEnabled = true;
                    }
                    reply.success(serviceEnabled);
                    return;
                }
                reply.error(ErrorCodes.code(ErrorCodes.LOCATION_SERVICES_DISABLED), ErrorCodes.message(ErrorCodes.LOCATION_SERVICES_DISABLED), null);
                return;
            }
            case 24:
                Checks.completeIntent((Intent) this.payload);
                return;
            case 25:
                ((PendingSource) this.payload).completion.trySetResult(null);
                return;
            // cancel(false) stops the future from running if it has not started, but does not
            // interrupt it once running.
            default:
                ((ScheduledFuture) this.payload).cancel(false);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        switch (this.kind) {
            // The exception itself is dropped; only a log line and error code 2 reach the
            // callback.
            case 11: {
                PositionCallback callback = (PositionCallback) this.payload;
                Log.e("Geolocator", "Error trying to get last the last known GPS location");
                callback.onError(2);
                return;
            }
            case 14: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                String message = exc.getMessage();
                // Cases 14 and 16 differ only in the operation label put in the ChannelError
                // alongside the exception message.
                ChannelError error = new ChannelError("clearAuthorizationToken failed", message);
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            case 16: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                String message = exc.getMessage();
                ChannelError error = new ChannelError("revokeAccess failed", message);
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            default: {
                ReplyAdapter callback = (ReplyAdapter) this.payload;
                String message = exc.getMessage();
                // Unlike cases 14 and 16, the failure is delivered as an ordinary Result value
                // holding an AuthorizeFailure, not as a Result.Failure.
                FailureType type = FailureType.AUTHORIZE_FAILURE;
                callback.invoke(Result.box_impl(Result.constructor_impl(new AuthorizeFailure(type, message, null))));
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 9: {
                LocationUpdater updater = (LocationUpdater) this.payload;
                // The success value is ignored; updates restart with the settings already held by
                // the updater.
                updater.startUpdates(updater.settings);
                return;
            }
            // The success value is cast to Location, so this kind must only be attached to a task
            // producing one.
            case 10:
                ((PositionCallback) this.payload).onPosition((Location) obj);
                return;
            case 12:
                ((SuccessAction) this.payload).invoke(obj);
                return;
            case 13:
                ((ValueConsumer) this.payload).invoke(obj);
                return;
            case 15:
                ((ValueConsumer) this.payload).invoke(obj);
                return;
            default:
                ((SuccessHandler) this.payload).onSuccess(obj);
                return;
        }
    }
}
