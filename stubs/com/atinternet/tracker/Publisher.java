// Stand-in for com.atinternet.tracker.Publisher (AT Internet tracker SDK, not served): a publisher touch;
// sendTouch hands the properties set to the tracker's record.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class Publisher {

    private final Tracker tracker;
    private final String name;
    private String advertiserId;
    private String campaignId;
    private String creation;
    private String format;
    private String generalPlacement;
    private String detailedPlacement;
    private String url;
    private String variant;

    Publisher(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCreation() {
        return creation;
    }

    public void setCreation(String creation) {
        this.creation = creation;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getGeneralPlacement() {
        return generalPlacement;
    }

    public void setGeneralPlacement(String generalPlacement) {
        this.generalPlacement = generalPlacement;
    }

    public String getDetailedPlacement() {
        return detailedPlacement;
    }

    public void setDetailedPlacement(String detailedPlacement) {
        this.detailedPlacement = detailedPlacement;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void sendTouch() {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("type", "touch");
        hit.put("name", name);
        put(hit, "advertiserId", advertiserId);
        put(hit, "campaignId", campaignId);
        put(hit, "creation", creation);
        put(hit, "format", format);
        put(hit, "generalPlacement", generalPlacement);
        put(hit, "detailedPlacement", detailedPlacement);
        put(hit, "url", url);
        put(hit, "variant", variant);
        // In this stub the hit only goes into the Tracker's list, and into the log when
        // Debugger.create was called; nothing is sent over the network as the library does.
        tracker.send(hit);
    }

    private static void put(Map<String, String> hit, String key, String value) {
        if (value != null) {
            hit.put(key, value);
        }
    }
}
