package unnamed;

import java.util.List;

/**
 * 一个广告位的配置（由 JsonConfigParser 从配置中读出）。
 */
public class AdConfig {

    private String id;
    private String type;
    private String name;
    private String placement;
    private String content;
    private long startTime;
    private long endTime;
    private String url;
    private String targetUrl;
    private List<String> includedItems;
    private List<String> excludedItems;
    private int priority;
    private boolean active = true;
    private String description;
    private boolean isDefault;
    private boolean required;
    private int limit;
    private double weight;
    private int count;
    private String hash;

    public void setId(String id) { this.id = id; }

    public void setType(String type) { this.type = type; }

    public void setName(String name) { this.name = name; }

    public void setPlacement(String placement) { this.placement = placement; }

    public void setContent(String content) { this.content = content; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public void setUrl(String url) { this.url = url; }

    public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }

    public void setIncludedItems(List<String> includedItems) { this.includedItems = includedItems; }

    public void setExcludedItems(List<String> excludedItems) { this.excludedItems = excludedItems; }

    public void setPriority(int priority) { this.priority = priority; }

    public void setActive(boolean active) { this.active = active; }

    public void setDescription(String description) { this.description = description; }

    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }

    public void setRequired(boolean required) { this.required = required; }

    public void setLimit(int limit) { this.limit = limit; }

    public void setWeight(double weight) { this.weight = weight; }

    public void setCount(int count) { this.count = count; }

    public void setHash(String hash) { this.hash = hash; }

    /** 广告位标识 */
    public String getKey() { return id; }

    public String getAdId() { return id; }

    public String getAdType() { return type; }

    public String getName() { return name; }

    /** 广告单元 ID */
    public String getPlacement() { return placement; }

    public String getAdUnitId() { return placement; }

    /** 广告源（网络） */
    public String getSourceName() { return content; }

    public String getNetworkKey() { return content; }

    public String getAppKey() { return url; }

    /** 配置版本：配置文本的摘要 */
    public String getVersion() { return hash; }

    public List<String> getAllowedPlacements() { return includedItems; }

    public int getSlotIndex() { return priority; }

    public double getPriceFloor() { return weight; }

    public int getFloorPrice() { return limit; }

    public boolean isClosed() { return !active; }

    public boolean isAppIconEnabled() { return isDefault; }

    public boolean useLoadedNativeView() { return required; }

    public String getTimeoutKey() { return null; }

    public long getExpireMillis() { return 0; }

    public long getRetryMillis() { return 0; }

    @Override
    public String toString() {
        return id + "/" + type + "/" + name + "/" + placement;
    }
}
