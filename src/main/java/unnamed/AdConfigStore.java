package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * 广告配置：各广告位的配置、两组映射、名称与总开关。
 */
public class AdConfigStore {

    private List<AdConfig> configs;
    private Map<String, Map<String, String>> primaryMappings;
    private Map<String, Map<String, String>> secondaryMappings;
    private String name;
    private boolean enabled = true;

    public void setConfigs(List<AdConfig> configs) { this.configs = configs; }

    public void setPrimaryMappings(Map<String, Map<String, String>> mappings) { primaryMappings = mappings; }

    public void setSecondaryMappings(Map<String, Map<String, String>> mappings) { secondaryMappings = mappings; }

    public void setName(String name) { this.name = name; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public AdConfig getConfig(String key) {
        if (configs != null) {
            for (AdConfig config : configs) {
                if (config != null && TextUtils.equals(config.getKey(), key)) {
                    return config;
                }
            }
        }
        return null;
    }

    public Map<String, Map<String, String>> getRemoteMaps() { return primaryMappings; }

    public Map<String, Map<String, String>> getDefaultMaps() { return secondaryMappings; }

    public String getStoredValue() { return name; }

    public boolean isEnabled() { return enabled; }
}
