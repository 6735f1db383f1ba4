/*
 * Checks how frequencies in MHz map to a Wi-Fi band and a channel number, and which first channel
 * pair each country gets in the 2.4 and 5 GHz bands.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talverel.dev.networkrefresher.graphs.band.WiFiBand;
import com.talverel.dev.networkrefresher.graphs.band.WiFiChannel;
import com.talverel.dev.networkrefresher.graphs.band.WiFiChannels;

import kotlin.Pair;

import org.junit.Test;

public class WiFiBandTest {
    @Test
    public void frequencyMapsToBandAndChannel() {
        WiFiChannels ghz2 = WiFiBand.GHZ2.getWiFiChannels();
        // 2412 and 2484 MHz are the lowest and highest 2.4 GHz frequencies, channels 1 and 14.
        assertEquals(1, ghz2.channel(2412));
        assertEquals(14, ghz2.channel(2484));
        assertEquals(36, WiFiBand.GHZ5.getWiFiChannels().channel(5180));
        assertEquals(WiFiBand.GHZ2, WiFiBand.Companion.find(2437));
        assertEquals(WiFiBand.GHZ5, WiFiBand.Companion.find(5500));
        // 5955 MHz lies in the 6 GHz range, outside both bands, so find gives null.
        assertNull(WiFiBand.Companion.find(5955));
    }

    @Test
    public void firstChannelPairFollowsCountry() {
        // The pair's upper channel varies by country: 11 for US, 14 for JP, 13 for DE.
        assertEquals(11, WiFiBand.GHZ2.getWiFiChannels().wiFiChannelPairFirst("US").getSecond().getChannel());
        assertEquals(14, WiFiBand.GHZ2.getWiFiChannels().wiFiChannelPairFirst("JP").getSecond().getChannel());
        assertEquals(13, WiFiBand.GHZ2.getWiFiChannels().wiFiChannelPairFirst("DE").getSecond().getChannel());
        Pair<WiFiChannel, WiFiChannel> pair = WiFiBand.GHZ5.getWiFiChannels().wiFiChannelPairFirst("DE");
        assertEquals(new WiFiChannel(36), pair.getFirst());
        assertEquals(new WiFiChannel(64), pair.getSecond());
    }
}
