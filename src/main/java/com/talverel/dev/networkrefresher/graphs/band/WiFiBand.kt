package com.talverel.dev.networkrefresher.graphs.band

data class WiFiChannel(val channel: Int)

typealias WiFiChannelPair = Pair<WiFiChannel, WiFiChannel>

class WiFiChannels(
    private val frequencies: IntRange,
    private val base: Int,
    private val firstPair: (String) -> Pair<Int, Int>
) {
    fun inRange(frequency: Int): Boolean = frequency in frequencies

    fun channel(frequency: Int): Int = if (frequency == CHANNEL_14) 14 else (frequency - base) / 5

    fun wiFiChannelPairFirst(countryCode: String): WiFiChannelPair =
        firstPair(countryCode).let { (first, last) -> WiFiChannel(first) to WiFiChannel(last) }

    private companion object {
        const val CHANNEL_14 = 2484
    }
}

enum class WiFiBand(val wiFiChannels: WiFiChannels) {
    GHZ2(WiFiChannels(2401..2495, 2407) { country -> 1 to when (country) { "US", "CA" -> 11; "JP" -> 14; else -> 13 } }),
    GHZ5(WiFiChannels(5150..5895, 5000) { 36 to 64 });

    companion object {
        fun find(frequency: Int): WiFiBand? = values().firstOrNull { it.wiFiChannels.inRange(frequency) }
    }
}
