package com.talverel.dev.networkrefresher.classes;

/**
 * One scanned Wi-Fi network of the list. Sorts by level, the strongest (highest level) first.
 */
public class WifiBean implements Comparable<WifiBean> {
    private String wifiName;
    private String state;
    private String capabilities;
    private String level;

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public int compareTo(WifiBean other) {
        return Integer.parseInt(other.level) - Integer.parseInt(this.level);
    }
}
