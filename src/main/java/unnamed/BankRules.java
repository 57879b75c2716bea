/*
 * Holds the parsed matching rules and applies them to one notification's package and text. The
 * constructor reads every part from the JSON and throws JSONException when any part is missing.
 * match then maps the package to a bank, picks a direction by keyword, and pulls the amount and
 * merchant with the two patterns.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rules of bank_notification_rules.json: which app posts for which bank, the words that tell
 * money in from money out, and the patterns that find the amount and the merchant in the text.
 */
public final class BankRules {
    public static BankRules instance;

    public final JSONObject banks;
    public final List inWords;
    public final List outWords;
    public final Pattern amount;
    public final Pattern merchant;

    public BankRules(JSONObject json) throws JSONException {
        this.banks = json.getJSONObject("banks");
        this.inWords = BankSuggestions.toStringList(json.getJSONArray("in"));
        this.outWords = BankSuggestions.toStringList(json.getJSONArray("out"));
        this.amount = Pattern.compile(json.getString("amount"));
        this.merchant = Pattern.compile(json.getString("merchant"));
    }

    /**
     * The bank, amount, direction and merchant (or JSON null) of a notification, or null when no
     * bank posts from the package, or the text names no amount or direction.
     */
    public JSONObject match(String packageName, String text) throws JSONException {
        String bank = this.banks.optString(packageName, null);
        Matcher amountMatch = this.amount.matcher(text);
        String lower = text.toLowerCase();
        // Out words are tested first, so a text holding both an out word and an in word counts as
        // out. The words are searched in the lowercased text, so a word with capitals never
        // matches.
        String direction = containsAny(lower, this.outWords) ? "out" : containsAny(lower, this.inWords) ? "in" : null;
        // The short-circuit means find() runs only once bank and direction are known, and the
        // find() that succeeds leaves the match that group(1) reads below.
        if (bank == null || direction == null || !amountMatch.find()) {
            return null;
        }
        Matcher merchantMatch = this.merchant.matcher(text);
        JSONObject match = new JSONObject();
        match.put("bank", bank);
        // Group 1 must hold the number. Commas are dropped and the value is rounded, so 1,234.56
        // becomes 1235; a group that is not a number throws NumberFormatException.
        match.put("amount", Math.round(Double.parseDouble(amountMatch.group(1).replace(",", ""))));
        match.put("direction", direction);
        // The merchant's group 1 is trimmed of surrounding whitespace before it is stored.
        match.put("merchant", merchantMatch.find() ? merchantMatch.group(1).trim() : JSONObject.NULL);
        return match;
    }

    /**
     * A plain substring test, so a word also matches inside a longer word; an empty list never
     * matches.
     */
    private static boolean containsAny(String text, List words) {
        for (Object word : words) {
            if (text.contains((String) word)) {
                return true;
            }
        }
        return false;
    }
}
