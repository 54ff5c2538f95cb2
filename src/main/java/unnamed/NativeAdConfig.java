package unnamed;

/**
 * 原生广告的展示配置：所用布局（布局资源、布局样式或模板）与其中各视图的 ID。
 */
public class NativeAdConfig {

    private int status;
    private String fallbackPlacement;
    private String adUnitId;
    private int layoutResId;
    private int layoutVariant;
    private int templateId;
    private int layoutType;

    private int titleId, bodyId, advertiserId, iconId, mediaGroupId, mediaViewId, optionsId, callToActionId;
    private int containerId, imageId, adChoiceId, mediaId;

    public NativeAdConfig() {
    }

    /** @param layoutVariant 布局样式（1..5），也用作布局类型 */
    public NativeAdConfig(int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.layoutType = layoutVariant;
    }

    public void setStatus(int status) { this.status = status; }

    public String getFallbackPlacement() { return fallbackPlacement; }

    public String getAdUnitId() { return adUnitId; }

    public int getLayoutResId() { return layoutResId; }

    public int getLayoutVariant() { return layoutVariant; }

    public int getTemplateId() { return templateId; }

    public int getLayoutType() { return layoutType; }

    /** 某网络专用的模板：没有网络有专用模板，为 0 */
    public int getTemplateIdFor(String network) {
        return 0;
    }

    /** 某网络专用的布局类型：没有网络有专用类型，为 0 */
    public int getLayoutTypeFor(String network) {
        return 0;
    }

    public void setTitleTextViewId(int id) { titleId = id; }

    public void setTitleId(int id) { titleId = id; }

    public int getTitleTextViewId() { return titleId; }

    public int getTitleId() { return titleId; }

    public void setBodyTextViewId(int id) { bodyId = id; }

    public int getBodyTextViewId() { return bodyId; }

    public void setSubtitleId(int id) { bodyId = id; }

    public int getSubtitleId() { return bodyId; }

    public void setAdvertiserTextViewId(int id) { advertiserId = id; }

    public int getAdvertiserTextViewId() { return advertiserId; }

    public void setIconImageViewId(int id) { iconId = id; }

    public void setIconId(int id) { iconId = id; }

    public int getIconImageViewId() { return iconId; }

    public int getIconId() { return iconId; }

    public void setCallToActionButtonId(int id) { callToActionId = id; }

    public void setCallToActionId(int id) { callToActionId = id; }

    public int getCallToActionId() { return callToActionId; }

    public void setOptionsContentViewGroupId(int id) { optionsId = id; }

    public int getOptionsContentViewGroupId() { return optionsId; }

    public void setMediaContentViewGroupId(int id) { mediaGroupId = id; }

    public int getMediaContentViewGroupId() { return mediaGroupId; }

    public void setMediaContentViewId(int id) { mediaViewId = id; }

    public void setContainerId(int id) { containerId = id; }

    public void setImageId(int id) { imageId = id; }

    public int getImageId() { return imageId; }

    public void setAdChoiceId(int id) { adChoiceId = id; }

    public int getAdChoiceId() { return adChoiceId; }

    public void setMediaId(int id) { mediaId = id; }

    public int getMediaId() { return mediaId; }
}
