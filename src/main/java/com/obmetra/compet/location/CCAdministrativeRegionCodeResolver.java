/*
 * Maps reverse-geocoded region names to province codes read from a bundled JSON asset. The shared
 * instance loads the asset once, on the first resolveProvinceCode call, into a list of top-level
 * region nodes plus a small map keyed by the four municipality names. Each lookup normalizes a
 * candidate name by stripping administrative suffixes, checks that map, then matches against the
 * node list.
 */
package com.obmetra.compet.location;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class CCAdministrativeRegionCodeResolver {

    private static final CCAdministrativeRegionCodeResolver INSTANCE = new CCAdministrativeRegionCodeResolver();

    private final List<RegionNode> regions = new ArrayList<>();
    /**
     * Compared against province names after normalizeProvince, so these entries are written
     * without the suffixes it strips.
     */
    private static final Set<String> MUNICIPALITY_NAMES = new HashSet<String>() {{
        add("北京");
        add("天津");
        add("上海");
        add("重庆");
    }};
    /**
     * Set before parsing starts, so a failed or partial load is never retried for the life of the
     * process.
     */
    private boolean loaded;
    private Map<String, String> directMunicipalityProvinceCodes;

    static CCAdministrativeRegionCodeResolver getInstance() {
        return INSTANCE;
    }

    String resolveProvinceCode(Context context,
                               String adminArea,
                               String locality,
                               String subAdminArea) {
        // Candidates are tried in the order given and the first that yields a non-empty code wins;
        // the result is null when all fail or none are supplied.
        ensureLoaded(context);
        Set<String> tried = new HashSet<>();
        List<String> candidates = new ArrayList<>();
        appendCandidate(candidates, tried, adminArea);
        appendCandidate(candidates, tried, locality);
        appendCandidate(candidates, tried, subAdminArea);
        for (String candidate : candidates) {
            String code = resolveProvinceCodeFromRegionName(candidate);
            if (!TextUtils.isEmpty(code)) {
                return code;
            }
        }
        return null;
    }

    /**
     * Trims and drops blank or repeated values, so when the caller passes the same name as
     * locality and subAdminArea it is looked up only once.
     */
    private void appendCandidate(List<String> candidates, Set<String> tried, String raw) {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        String value = raw.trim();
        if (value.isEmpty() || tried.contains(value)) {
            return;
        }
        tried.add(value);
        candidates.add(value);
    }

    private String resolveProvinceCodeFromRegionName(String regionName) {
        String normalized = normalizeProvince(regionName);
        if (TextUtils.isEmpty(normalized)) {
            return null;
        }
        // A name that normalizes to a municipality takes its code from the map; other names fall
        // through to matching the top-level nodes, whose children are not searched.
        Map<String, String> directMap = directMunicipalityProvinceCodes;
        if (directMap != null) {
            String directCode = directMap.get(normalized);
            if (!TextUtils.isEmpty(directCode)) {
                return directCode;
            }
        }
        RegionNode province = matchNode(regions, normalized);
        return province != null ? province.id : null;
    }

    /**
     * Synchronized so concurrent first calls load the asset once. The whole file is read with line
     * breaks dropped and parsed as a JSON array; any exception stops parsing but keeps the nodes
     * already added, and the municipality map is still built from them.
     */
    private synchronized void ensureLoaded(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            InputStream inputStream = context.getApplicationContext().getAssets().open("china_city_data.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            JSONArray root = new JSONArray(sb.toString());
            for (int i = 0; i < root.length(); i++) {
                RegionNode node = parseRegionNode(root.getJSONObject(i));
                if (node != null) {
                    regions.add(node);
                }
            }
        } catch (Exception ignored) {
        }
        Map<String, String> directMap = new HashMap<>();
        for (RegionNode province : regions) {
            String normalized = normalizeProvince(province.name);
            if (!TextUtils.isEmpty(normalized) && MUNICIPALITY_NAMES.contains(normalized)) {
                directMap.put(normalized, province.id);
            }
        }
        directMunicipalityProvinceCodes = directMap;
    }

    /**
     * Recursive: an object without a non-empty id or name is skipped along with its nested
     * cityList, and children failing the same check are dropped one by one.
     */
    private RegionNode parseRegionNode(JSONObject object) {
        if (object == null) {
            return null;
        }
        String id = object.optString("id", null);
        String name = object.optString("name", null);
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            return null;
        }
        List<RegionNode> children = new ArrayList<>();
        JSONArray cityList = object.optJSONArray("cityList");
        if (cityList != null) {
            for (int i = 0; i < cityList.length(); i++) {
                RegionNode child = parseRegionNode(cityList.optJSONObject(i));
                if (child != null) {
                    children.add(child);
                }
            }
        }
        return new RegionNode(id, name, children);
    }

    /**
     * Two passes over the list: an exact match on the space-stripped name wins first, then the
     * first node whose name contains the target or is contained in it. For example, a target X
     * misses a node named X followed by a province suffix in the first pass but matches it in the
     * second.
     */
    private RegionNode matchNode(List<RegionNode> nodes, String target) {
        if (nodes == null || nodes.isEmpty() || TextUtils.isEmpty(target)) {
            return null;
        }
        for (RegionNode node : nodes) {
            if (target.equals(normalized(node.name))) {
                return node;
            }
        }
        for (RegionNode node : nodes) {
            String nodeName = normalized(node.name);
            if (nodeName != null && (nodeName.contains(target) || target.contains(nodeName))) {
                return node;
            }
        }
        return null;
    }

    private static String normalizeProvince(String raw) {
        String value = normalized(raw);
        if (value == null) {
            return null;
        }
        // The three longer autonomous-region forms must be removed before the bare one, which
        // would otherwise leave their leading qualifiers in place; the last two replacements
        // remove those characters anywhere in the name, not only at the end.
        return value
                .replace("壮族自治区", "")
                .replace("回族自治区", "")
                .replace("维吾尔自治区", "")
                .replace("自治区", "")
                .replace("特别行政区", "")
                .replace("省", "")
                .replace("市", "");
    }

    private static String normalized(String raw) {
        if (raw == null) {
            return null;
        }
        // Only ASCII spaces are removed; a blank result becomes null so callers can treat it as
        // missing.
        String value = raw.trim().replace(" ", "");
        return value.isEmpty() ? null : value;
    }

    private static final class RegionNode {
        final String id;
        final String name;
        final List<RegionNode> children;

        RegionNode(String id, String name, List<RegionNode> children) {
            this.id = id;
            this.name = name;
            this.children = children;
        }
    }
}
