/*
 * Turns JSON text into an AdConfigStore. parse normalizes the text, then parseSettings reads an
 * item list through parseTrackList and parseItem, two nested string maps through parseNestedMap
 * and parseStringMap, and a name and enabled flag, all under keys produced by StringDecoder. Each
 * helper catches every exception and returns whatever it built before the failure, often null, so
 * callers must expect null or partly filled results. No state is kept between calls, so one
 * instance can serve repeated calls.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConfigParser implements ConfigParser {

     /**
      * Returns null for invalid JSON or an empty array; otherwise it keeps only non-empty strings,
      * so ["a",""] gives [a], and an array of only empty strings gives an empty list rather than
      * null.
      */
     private List<String> parseStringList(String stringValue) {
        List<String> l = null;
        JSONArray ja = null;
        try {
            ja = new JSONArray(stringValue);
            if (ja.length() > 0) {
                l = new ArrayList<>(ja.length());
                for (int j = 0; j < ja.length(); j++) {
                    String s = ja.getString(j);
                    if (!TextUtils.isEmpty(s)) {
                        l.add(s);
                    }
                }
            }
        } catch (Exception e) {
        }
        return l;
    }

    /**
     * Unlike parseStringList, an empty object gives an empty map, not null; invalid JSON gives
     * null after a warning.
     */
    private Map<String, String> parseStringMap(String jmappping) {
        Map<String, String> m = null;
        JSONObject json = null;
        try {
            json = new JSONObject(jmappping);
            m = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                m.put(key, json.getString(key));
            }
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return m;


    }

    /**
     * Each element's string form goes to parseItem, so an element that is not a JSON object adds a
     * null entry to the list; an empty array returns null.
     */
    private List<AdConfig> parseTrackList(String tracks) {
        JSONArray jsons = null;
        List<AdConfig> adConfigs = null;
        try {
            jsons = new JSONArray(tracks);
            int jsonSize = jsons.length();
            if (jsonSize > 0) {
                adConfigs = new ArrayList<>(jsonSize);
                String tmp = null;
                for (int i = 0; i < jsonSize; i++) {
                    tmp = jsons.getString(i);
                    adConfigs.add(parseItem(tmp));
                }
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);

        }
        return adConfigs;

    }

    /**
     * The store is created only when the item list was parsed; the two mappings are attached only
     * to an existing store.
     */
    private AdConfigStore parseSettings(String settings) {
        AdConfigStore s = null;
        try {
            JSONObject json = new JSONObject(settings);
            List<AdConfig> list = null;
            Map<String, Map<String, String>> map = null;
            Map<String, Map<String, String>> map2 = null;
            if (json.has(StringDecoder.decode(""))) {
                list = parseTrackList(json.getString(StringDecoder.decode("")));
            }
            if (json.has(StringDecoder.decode(""))) {
                map = parseNestedMap(json.getString(StringDecoder.decode("")));
            }
            if (json.has(StringDecoder.decode(""))) {
                map2 = parseNestedMap(json.getString(StringDecoder.decode("")));
            }

            // Without an item list, s stays null and both parsed mappings are discarded.
            if (list != null) {
                s = new AdConfigStore();
                s.setConfigs(list);
            }

            if (s != null && map != null) {
                s.setPrimaryMappings(map);
            }
            if (s != null && map2 != null) {
                s.setSecondaryMappings(map2);
            }

            if (json.has(StringDecoder.decode(""))) {
                String an = json.getString(StringDecoder.decode(""));
                s.setName(an);
            }

            if (json.has(StringDecoder.decode(""))) {
                s.setEnabled(json.getBoolean(StringDecoder.decode("")));
            }

        } catch (Exception e) {

            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return s;
    }

    @Override
    public Map<String, Map<String, String>> parseNestedMap(String jmappping) {
        // Normalizes before parsing, so callers may pass text in any formatting that JSONObject
        // accepts.
        jmappping = normalizeJson(jmappping);
        JSONObject json = null;
        Map<String, Map<String, String>> m = null;
        try {
            json = new JSONObject(jmappping);
            // An empty object returns null rather than an empty map.
            if (json.length() > 0) {
                m = new HashMap<>();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each top-level value's string form is parsed on its own; a value that fails
                    // there maps to null while the other keys still fill in.
                    m.put(key, parseStringMap(json.getString(key)));
                }
            }
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return m;

    }

    @Override
    public AdConfig parseItem(String track) {
        AdConfig cfg = null;
        JSONObject ltrack = null;
        try {
            // The hash below is taken over this re-serialized compact text, not the raw input, so
            // inputs differing only in whitespace hash alike.
            track = normalizeJson(track);
            ltrack = new JSONObject(track);
            cfg = new AdConfig();
            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setId(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setType(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setName(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setPlacement(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setContent(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setStartTime(ltrack.getLong(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setEndTime(ltrack.getLong(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setUrl(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setTargetUrl(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setUrl(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setTargetUrl(ltrack.getString(StringDecoder.decode("")));
            }


            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setIncludedItems(parseStringList(ltrack.getString(StringDecoder.decode(""))));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setExcludedItems(parseStringList(ltrack.getString(StringDecoder.decode(""))));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setPriority(ltrack.getInt(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setActive(ltrack.getBoolean(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setDescription(ltrack.getString(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                // True only for the integer 1; 0, 2 or -1 all give false.
                cfg.setDefault(ltrack.getInt(StringDecoder.decode("")) == 1);
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                // Same rule as the flag above: only the integer 1 counts as true.
                cfg.setRequired(ltrack.getInt(StringDecoder.decode("")) == 1);
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setLimit(ltrack.getInt(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setWeight(ltrack.getDouble(StringDecoder.decode("")));
            }

            if (ltrack.has(StringDecoder.decode(""))) {
                cfg.setCount(ltrack.getInt(StringDecoder.decode("")));
            }

            // Reached only when every read above succeeded, so a failed read leaves the hash
            // unset.
            String hashStr = track.trim();
            cfg.setHash(AppUtils.hash(hashStr));

        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return cfg;
    }

    /**
     * Tries the text as an object first, then as an array, returning the compact re-serialized
     * form of the first that parses; if neither parses, the input is returned with a decoded
     * prefix joined in front.
     */
    private String normalizeJson(String json) {

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            // Logged on every non-object input, so even a valid array logs one warning here.
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (jsonObj != null) {
            return jsonObj.toString();
        }

        JSONArray jsonArray = null;
        try {

            jsonArray = new JSONArray(json);


        } catch (Exception e) {

            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (jsonArray != null) {
            return jsonArray.toString();
        }
        return StringUtils.concat(StringDecoder.decode(""), json);

    }

    @Override
    public AdConfigStore parse(String settings) {
        // parse returns null whenever the settings are not valid JSON or lack the item list.
        settings = normalizeJson(settings);
        return parseSettings(settings);
    }



}
