/*
 * Keeps a queue of bank-notification suggestions in the "bank_suggestions" SharedPreferences file.
 * addSuggestion reads the dismissed map and the queue, drops any suggestion already present by id
 * or by the same-day key from buildKey, then appends, re-sorts, trims to 50 and saves. loadQueue
 * and loadDismissed prune old entries each time they read, so the pruned queue reaches storage
 * only when addSuggestion saves it. loadRules parses a bundled JSON asset once and caches it in
 * BankRules.instance. The same class also serializes preferences to and from a proto map, encodes
 * lists as Base64 text and rewraps Firebase component descriptors, with the int kind picking the
 * branch taken in create.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.zesthavutura.family_hub.BankNotificationListener;
import com.zesthavutura.family_hub.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankSuggestions implements Suggestor, Dismisser, Persister, Scrollable, Scroller, ActionHandler, Resolver, SuccessContinuation, Cancelable, Tagged, Continuation, Closeable, ValueCodec {
    /**
     * Chooses the branch in create: 27 builds a token, 28 builds a signed payload, and every other
     * value goes to the client factory.
     */
    public final int kind;

    public BankSuggestions(int i) {
        this.kind = i;
    }
    /**
     * None of these preset kinds is 27 or 28, so create on any of them takes the default client
     * branch.
     */
    public static final BankSuggestions kindOne = new BankSuggestions(1);
    public static final BankSuggestions kindTwo = new BankSuggestions(2);
    public static final BankSuggestions kindThree = new BankSuggestions(3);
    public static final BankSuggestions kindFive = new BankSuggestions(5);
    public static final BankSuggestions kindSix = new BankSuggestions(6);
    public static final BankSuggestions kindTwentyThree = new BankSuggestions(23);
    public static final BankSuggestions kindTwentySix = new BankSuggestions(26);
    public static BankSuggestions sharedInstance;
    public static BankSuggestions lastInstance;

    /**
     * The view argument is not read; instances built this way always have kind 7.
     */
    public BankSuggestions(ActionMenuView view) {
        this.kind = 7;
    }

    @Override
    public void onActionCollapsed(MenuHolder holder) {
    }

    @Override
    public boolean onMenuItemClick(MenuHolder holder, MenuItem item) {
        // Returns false for every item, so no click is reported as handled here.
        return false;
    }

    /**
     * Synchronized on this instance, so two calls on the same object cannot interleave their
     * read-modify-write of the queue; calls on different instances are not serialized against each
     * other. The suggestion must carry a string "id" or a JSONException is thrown before anything
     * is stored.
     */
    public final synchronized void addSuggestion(BankNotificationListener listener, JSONObject suggestion) throws JSONException {
        String id = suggestion.getString("id");
        String dedupKey = buildKey(suggestion);
        JSONObject dismissed = loadDismissed(listener);
        // The dismissed map may hold either ids or dedup keys, and a hit on either drops the
        // suggestion silently.
        if (dismissed.has(id) || dismissed.has(dedupKey)) return;
        List queue = loadQueue(listener);
        for (JSONObject existing : (List<JSONObject>) queue) {
            // A queued entry blocks the new one if it shares the id or produces the same buildKey
            // string; existing entries without "id" throw here.
            if (StringUtils.areEqual(existing.getString("id"), id) || buildKey(existing).equals(dedupKey)) return;
        }
        // A fresh list is built because loadQueue can return the static EmptyLists.list, which
        // must not be added to.
        ArrayList newQueue = new ArrayList(queue.size() + 1);
        newQueue.addAll(queue);
        // The queue is re-sorted with comparator mode 0 before trimming, whereas loadQueue hands
        // it back sorted with mode 1.
        newQueue.add(suggestion);
        // Only the first 50 entries of the sorted queue are kept
        saveQueue(listener, CollectionUtils.takeFirst(50, CollectionUtils.sortedCopy(newQueue, new SuggestionComparator(0))));
    }

    /**
     * Double-checked locking on BankRules.instance: only the first caller reads and parses the
     * asset, later callers return the cached object without locking. If opening, reading or
     * parsing throws, nothing is cached, so the next call tries again.
     */
    public BankRules loadRules(Context context) throws IOException, JSONException {
        BankRules instance = BankRules.instance;
        if (instance == null) {
            synchronized (this) {
                instance = BankRules.instance;
                if (instance == null) {
                    // The asset is decoded as UTF-8 through an 8192-character buffer.
                    InputStream stream = context.getAssets().open("bank_notification_rules.json");
                    InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF8);
                    BufferedReader buffered = new BufferedReader(reader, 8192);
                    String text;
                    try {
                        text = StreamUtils.readAll(buffered);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            StreamUtils.closeSuppressed(buffered, e);
                        }
                    }
                    buffered.close();
                    // Parsing happens after the reader is closed, and a malformed file throws
                    // JSONException, leaving the cache empty.
                    JSONObject json = new JSONObject(text);
                    instance = new BankRules(json);
                    BankRules.instance = instance;
                }
            }
        }
        return instance;
    }

    // Key used to detect duplicates of the same transaction on the same day
    public static String buildKey(JSONObject suggestion) {
        String bank = suggestion.optString("bank", "");
        long amount = suggestion.optLong("amount", 0L);
        String direction = suggestion.optString("direction", "");
        // The isNull check makes a merchant stored as JSON null give an empty segment instead of
        // the text null.
        String merchant = suggestion.isNull("merchant") ? "" : suggestion.optString("merchant", "");
        long time = suggestion.optLong("time", 0L);
        // Day is epoch milliseconds divided by 86400000, a UTC day. Example: bank "A", amount
        // 1500, direction "out", null merchant, time 90000000 gives "A|1500|out||1"; missing
        // fields become "" or 0.
        return bank + "|" + amount + "|" + direction + "|" + merchant + "|" + (time / 86400000L);
    }

    /**
     * Copies each element through getString in order; an empty array gives an empty list.
     */
    public static ArrayList toStringList(JSONArray array) throws JSONException {
        int length = array.length();
        ArrayList list = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /**
     * Missing or unparseable stored text returns the shared EmptyLists.list, which callers must
     * not modify. An element that is not an object or lacks a numeric "time" throws JSONException.
     */
    public static List loadQueue(Context context) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences("bank_suggestions", Context.MODE_PRIVATE);
        String raw = prefs.getString("queue", null);
        if (raw == null) {
            return EmptyLists.list;
        }
        JSONArray arr;
        try {
            arr = new JSONArray(raw);
        } catch (Exception e) {
            return EmptyLists.list;
        }
        // Queued suggestions expire after three days
        long minTime = System.currentTimeMillis() - 259200000L;
        int length = arr.length();
        ArrayList all = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            all.add(arr.getJSONObject(i));
        }
        ArrayList result = new ArrayList();
        for (Object obj : all) {
            // The cutoff is inclusive: an entry exactly 259200000 ms (three days) old is still
            // kept.
            if (((JSONObject) obj).getLong("time") >= minTime) {
                result.add(obj);
            }
        }
        // Returns a new sorted list with comparator mode 1, not the filtered list itself.
        return CollectionUtils.sortedCopy(result, new SuggestionComparator(1));
    }

    /**
     * Replaces the whole stored queue; apply writes in the background, so the call returns before
     * the write reaches disk.
     */
    public static void saveQueue(Context context, List items) {
        SharedPreferences prefs = context.getSharedPreferences("bank_suggestions", Context.MODE_PRIVATE);
        prefs.edit().putString("queue", new JSONArray(items).toString()).apply();
    }

    /**
     * Maps each dismissed id or dedup key to the time it was dismissed, in epoch milliseconds.
     * Missing or corrupt text yields a new empty object rather than an error.
     */
    public static JSONObject loadDismissed(Context context) throws JSONException  {
        SharedPreferences prefs = context.getSharedPreferences("bank_suggestions", Context.MODE_PRIVATE);
        String raw = prefs.getString("dismissed", null);
        if (raw == null) {
            return new JSONObject();
        }
        JSONObject obj;
        try {
            obj = new JSONObject(raw);
        } catch (Exception e) {
            return new JSONObject();
        }
        // Dismissals are remembered for seven days
        long minTime = System.currentTimeMillis() - 604800000L;
        JSONObject result = new JSONObject();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A non-numeric value reads as 0, which falls before the cutoff and is dropped.
            long time = obj.optLong(key, 0L);
            if (time >= minTime) {
                result.put(key, time);
            }
        }
        return result;
    }

    @Override
    public Object then(Task task) {
        return null;
    }

    @Override
    public Task then(Object data) {
        Bundle bundle = (Bundle) data;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    @Override
    public String toJsonString() {
        // Always the empty JSON object text "{}".
        return new JSONObject().toString();
    }

    @Override
    public void onScrollProgress(int dx, int dy, int oldTop, int newTop) {}
    @Override
    public void onScrollLimit(int scrollY, int scrollX, int oldTop, boolean limitReached) {}
    @Override
    public long elapsedRealtime() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }
    /**
     * The cast to the erased type T lets a checked exception be thrown without being declared. The
     * declared RuntimeException is never returned; callers write throw rethrow(e) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    @Override
    public Object rethrowError(PreferencesException exception) {
        try {
            throw exception;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        KeyPairGenerator generator;
        if (provider == null) {
             generator = KeyPairGenerator.getInstance(algorithm);
        } else {
             generator = KeyPairGenerator.getInstance(algorithm, provider);
        }
        return generator;
    }

    @Override
    public Object create(RequestContext request) throws InvalidAlgorithmParameterException {
        switch (this.kind) {
            case 27:
                return TokenFactory.create((TokenRequest) request);
            case 28:
                SignRequest sign = (SignRequest) request;
                return new SignedPayload(((KeyHolder) sign.holder.key).getKey(), sign.payload, sign.data.key);
            default:
                return ClientFactory.create((ClientRequest) request);
        }
    }

    @Override
    public byte[] copyRange(byte[] data, int from, int count) {
        return Arrays.copyOfRange(data, from, from + count);
    }

    /**
     * Converts each map value by its runtime type into a PreferenceValue stored under the key's
     * name, then writes the whole map to ctx. An unsupported type logs a warning and returns null
     * before anything is written, so entries already converted are discarded too.
     */
    public static Unit serialize(Object preferences, SerializerContext ctx) {
        Map map = ((PreferencesSnapshot) preferences).asMap();
        MessageBuilder builder = PreferencesProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PreferenceKey prefKey = (PreferenceKey) entry.getKey();
            Object obj = entry.getValue();
            String name = prefKey.name;
            PreferenceValue val;
            if (obj instanceof Boolean) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean booleanValue = (Boolean) obj;
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBoolean(booleanValue);
                val = (PreferenceValue) valueBuilder.build();
            } else if (obj instanceof Float) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) obj).floatValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setFloat(floatValue);
                val = (PreferenceValue) valueBuilder.build();
            } else if (obj instanceof Double) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) obj).doubleValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setDouble(doubleValue);
                val = (PreferenceValue) valueBuilder.build();
            } else if (obj instanceof Integer) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) obj).intValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setInt(intValue);
                val = (PreferenceValue) valueBuilder.build();
            } else if (obj instanceof Long) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) obj).longValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setLong(longValue);
                val = (PreferenceValue) valueBuilder.build();
            } else if (obj instanceof String) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                String stringValue = (String) obj;
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setString(stringValue);
                val = (PreferenceValue) valueBuilder.build();
            } else if (obj instanceof Set) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                MessageBuilder setBuilder = StringSetValue.newBuilder();
                Set set = (Set) obj;
                setBuilder.copyOnWrite();
                ((StringSetValue) setBuilder.instance).addAllValues(set);
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setStringSet((StringSetValue) setBuilder.build());
                val = (PreferenceValue) valueBuilder.build();
            } else {
                if (!(obj instanceof byte[])) {
                    PreferencesLog.warn("PreferencesSerializer does not support type: ".concat(obj.getClass().getName()));
                    return null;
                }
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                byte[] bytes = (byte[]) obj;
                ByteString byteString = ByteString.copyFrom(bytes, 0, bytes.length);
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBytes(byteString);
                val = (PreferenceValue) valueBuilder.build();
            }
            builder.copyOnWrite();
            ((PreferencesProto) builder.instance).getMutablePreferencesMap().put(name, val);
        }
        PreferencesProto proto = (PreferencesProto) builder.build();
        int size = proto.getSerializedSize(null);
        // The write buffer is capped at 4096 bytes: a 10000-byte message uses 4096, a 120-byte
        // message uses 120.
        int bufferSize = size > 4096? 4096 : size;
        ProtoOutputStream protoWriter = new ProtoOutputStream(ctx, bufferSize);
        proto.writeTo(protoWriter);
        // Pushes out bytes still held in the buffer; skipped when nothing is pending.
        if (protoWriter.position > 0) {
            protoWriter.flushBuffer();
        }
        return Unit.INSTANCE;
    }

    /**
     * A parse failure becomes PreferencesException with the cause attached. Values are first put
     * into a snapshot built with false, then copied into a LinkedHashMap that keeps its order and
     * wrapped in a snapshot built with true.
     */
    public static PreferencesSnapshot deserialize(FileInputStream stream) {
        try {
            PreferencesProto proto;
            try {
                proto = PreferencesProto.parseFrom(stream);
            } catch (InvalidProtocolException e) {
                throw new PreferencesException("Unable to parse preferences proto.", e);
            }

            PreferencesSnapshot snapshot = new PreferencesSnapshot(false);
            snapshot.init();

            Map preferencesMap = proto.getPreferencesMap();
            for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
                String key = (String) entry.getKey();
                PreferenceValue valueProto = (PreferenceValue) entry.getValue();
                int valueCase = valueProto.getValueCase();
                // A zero value case maps to -1 and is rejected; every other case is translated
                // through ValueCaseMappings before the switch, and anything outside 1 to 9 throws
                // UnknownValueException.
                switch (valueCase == 0 ? -1 : ValueCaseMappings.cases[ValueCases.ordinal(valueCase)]) {
                    case -1:
                        throw new PreferencesException("Value case is null.", null);
                    case 1:
                        boolean boolVal = valueProto.getBoolean();
                        PreferenceKey prefKey = new PreferenceKey(key);
                        snapshot.put(prefKey, boolVal);
                        break;
                    case 2:
                        float floatVal = valueProto.getFloat();
                        PreferenceKey prefKeyFloat = new PreferenceKey(key);
                        snapshot.put(prefKeyFloat, floatVal);
                        break;
                    case 3:
                        double doubleVal = valueProto.getDouble();
                        PreferenceKey prefKeyDouble = new PreferenceKey(key);
                        snapshot.put(prefKeyDouble, doubleVal);
                        break;
                    case 4:
                        int intVal = valueProto.getInt();
                        PreferenceKey prefKeyInt = new PreferenceKey(key);
                        snapshot.put(prefKeyInt, intVal);
                        break;
                    case 5:
                        long longVal = valueProto.getLong();
                        PreferenceKey prefKeyLong = new PreferenceKey(key);
                        snapshot.put(prefKeyLong, longVal);
                        break;
                    case 6:
                        String strVal = valueProto.getString();
                        PreferenceKey prefKeyStr = new PreferenceKey(key);
                        snapshot.put(prefKeyStr, strVal);
                        break;
                    case 7:
                        StringSetValue setProto = valueProto.getStringSet();
                        StringValues valuesList = setProto.getValues();
                        Set set = CollectionUtils.toSet(valuesList);
                        PreferenceKey prefKeySet = new PreferenceKey(key);
                        snapshot.put(prefKeySet, set);
                        break;
                    case 8:
                        ByteString bytesProto = valueProto.getBytes();
                        int size = bytesProto.size();
                        byte[] byteArr;
                        // Empty byte strings reuse EmptyBytes.array instead of allocating.
                        if (size == 0) {
                            byteArr = EmptyBytes.array;
                        } else {
                            byteArr = new byte[size];
                            bytesProto.copyTo(byteArr, size);
                        }
                        PreferenceKey prefKeyBytes = new PreferenceKey(key);
                        snapshot.put(prefKeyBytes, byteArr);
                        break;
                    case 9:
                        throw new PreferencesException("Value not set.", null);
                    default:
                        throw new UnknownValueException();
                }
            }

            Map values = snapshot.asMap();
            LinkedHashMap copy = new LinkedHashMap(values);
            return new PreferencesSnapshot(copy, true);
        } catch (Throwable e) {
            // Every throwable, checked ones from parsing included, leaves unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        // The preference must be an EditTextPreference, or this cast throws ClassCastException.
        EditTextPreference editText = (EditTextPreference) preference;
        Context context = editText.getContext();
        CharSequence summary = editText.getText();

        // TextUtils.isEmpty treats both null and "" as empty, so either shows the not_set string.
        if (TextUtils.isEmpty(summary)) {
            summary = context.getString(R.string.not_set);
        }
        return summary;
    }

    /**
     * Uses Java object serialization, so every element must be Serializable. A
     * NotSerializableException escapes unchecked. Base64 DEFAULT pads and inserts line breaks.
     */
    @Override
    public final String encodeList(List items) {
        String encoded;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream output = new ObjectOutputStream(bytes);
            output.writeObject(items);
            // Flushing moves buffered serialization data into the byte array before toByteArray
            // reads it.
            output.flush();
            encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Throwable e) {
            throw rethrow(e);
        }
        return encoded;
    }

    /**
     * The decode side of encodeList: Base64 text back to the list it was written from.
     */
    @Override
    public final List decodeList(String encoded) {
        try {
            ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)));
            // Invalid Base64 or a stream whose object is not a List throws, and the error is
            // rethrown unchanged.
            return (List) input.readObject();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object provideExecutor(ComponentContainer container) {
        // Fetches the Executor registered under the ExecutorType qualifier and wraps it.
        Executor exec = (Executor) container.get(new TypeKey(ExecutorType.class, Executor.class));
        return new ExecutorWrapper(exec);
    }

    /**
     * Keeps the registrar's order; each named descriptor is rebuilt with the same fields except
     * its factory, which becomes a ComponentFactory holding the name and the original descriptor.
     * Descriptors with a null name pass through as they are.
     */
    public List registerComponents(ComponentRegistrar registrar) {
        List components = registrar.getComponents();
        ArrayList result = new ArrayList();
        for (Object component : components) {
            ComponentDescriptor descriptor = (ComponentDescriptor) component;
            String name = descriptor.name;

            ComponentDescriptor newComp = descriptor;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(0, name, descriptor);
                newComp = new ComponentDescriptor(name, descriptor.instantiator, descriptor.type, descriptor.dependencies, descriptor.flags, factory, descriptor.extra);
            }
            result.add(newComp);
        }
        return result;
    }
}
