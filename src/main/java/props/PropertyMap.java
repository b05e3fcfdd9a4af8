/*
 * Stores string settings in a HashMap and moves them to and from a comma-separated key=value text.
 * The constructor parses the text and then renames keys through alias rows. Typed getters fall
 * back to a default, and toString writes the text back out.
 */
package props;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PropertyMap {
    public HashMap<String, String> values;

    public PropertyMap() {
        values = new HashMap<>();
    }

    /**
     * A value that fails to parse, such as "abc", returns the default; "12" returns 12.
     */
    public int getInt(String key, int defaultValue) {
        String value = values.get(key);
        if(value != null) {
            try {
                defaultValue = Integer.parseInt(value);
            }catch (Exception e) {}
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        if(value != null) return value;
        return defaultValue;
    }

    public void put(String key, String value, boolean overwrite) {
        // An empty or null key or value is ignored, so this method never stores an empty value.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        if(!overwrite && values.containsKey(key)) return;
        values.put(key, value);
    }

    /**
     * 複製指定key的屬性，若存在則覆寫
     */
    public void copyKey(PropertyMap map, String key) {
        if(map == null) return;
        // A key missing from the source gives a null value, which put ignores, so this map stays
        // unchanged.
        put(key, map.values.get(key), true);
    }

    /**
     * Each row names a source key first and its new names after it; the source key is removed and
     * its value is copied to every new name. Rows run in order, so a later row can rename a key
     * that an earlier row created.
     */
    public void aliasKeys(String[][] aliases) {
        if(aliases == null) return;
        for (int i = 0; i < aliases.length; i++) {
            String[] alias = aliases[i];
            if(values.containsKey(alias[0])) {
                String value = values.get(alias[0]);
                values.remove(alias[0]);
                for (int j = 1; j < alias.length; j++) {
                    values.put(alias[j], value);
                }
            }
        }
    }


    public PropertyMap(String entries, String[][] aliases) {
        values = new HashMap<>();
        values.clear();
        // Parsing must come first so the alias rows can find the parsed keys.
        parseEntries(entries);
        aliasKeys(aliases);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        if(value != null) {
            // Only the exact strings "true", "1", "false" and "0" are recognized; "TRUE" returns
            // the default.
            if(value.equals("true") || value.equals("1")) {
                defaultValue = true;
            } else if(value.equals("false") || value.equals("0")) {
                defaultValue = false;
            }
        }
        return defaultValue;
    }

    @Override
    public PropertyMap clone() {
        PropertyMap map = new PropertyMap();
        // The copied map takes new puts and removals apart from the original, and the String
        // values are immutable.
        map.values = (HashMap<String, String>) values.clone();
        return map;
    }

    public void sanitizeValues() {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String value = entry.getValue();
            // An empty value becomes a null entry whose key is kept. Commas, newlines and spaces
            // become "|", so "a b,c" becomes "a|b|c" and no longer splits into separate entries
            // when parsed again.
            entry.setValue(TextUtils.isEmpty(value) ? null : value.replaceAll("[,\n ]", "|"));
        }
    }

    public void parseEntries(String entries) {
        if(TextUtils.isEmpty(entries)) return;
        String key, value;
        String[] entry_array = entries.split(",");
        for (String entry : entry_array) {
            // Only the first "=" separates key from value, so "b=x=y" maps b to "x=y". Entries
            // such as "=z" or "c" have no key and are skipped, and a later duplicate key replaces
            // the earlier one.
            int pos = entry.indexOf("=");
            if(pos > 0 && pos < entry.length()) {
                key = entry.substring(0, pos);
                value = entry.substring(pos + 1);
                values.put(key, value);
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for(Map.Entry<String, String> entry : values.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append(",");
        }
        // Removes the trailing comma. Entries come out in HashMap iteration order, not in
        // insertion order.
        if(sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
