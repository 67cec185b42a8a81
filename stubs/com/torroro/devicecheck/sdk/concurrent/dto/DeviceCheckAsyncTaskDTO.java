// Stand-in for com.torroro.devicecheck.sdk.concurrent.dto.DeviceCheckAsyncTaskDTO (Torroro device-check SDK, not
// served): what one device check sends, and where.
package com.torroro.devicecheck.sdk.concurrent.dto;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public class DeviceCheckAsyncTaskDTO {

    private Context context;
    private Set<String> deviceRequestIds;
    private String url;
    private String integrationKey;
    private Map<String, String> customAttributes;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Set<String> getDeviceRequestIds() {
        return deviceRequestIds;
    }

    public void setDeviceRequestIds(Set<String> deviceRequestIds) {
        this.deviceRequestIds = deviceRequestIds;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntegrationKey() {
        return integrationKey;
    }

    public void setIntegrationKey(String integrationKey) {
        this.integrationKey = integrationKey;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }

    public void setCustomAttributes(Map<String, String> customAttributes) {
        this.customAttributes = customAttributes;
    }
}
