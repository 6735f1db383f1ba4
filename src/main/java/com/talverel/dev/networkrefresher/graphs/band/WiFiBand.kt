package com.talverel.dev.networkrefresher.graphs.band

data class WiFiChannel(val channel: Int, val frequency: Int)

typealias WiFiChannelPair = Pair<WiFiChannel, WiFiChannel>

class WiFiChannels(
    private val frequencies: IntRange,
    private val base: Int,
    private val pairs: (String) -> List<Pair<Int, Int>>
) {
    fun inRange(frequency: Int): Boolean = frequency in frequencies

    fun channel(frequency: Int): Int = if (frequency == CHANNEL_14) 14 else (frequency - base) / 5

    fun frequency(channel: Int): Int = if (base == GHZ2_BASE && channel == 14) CHANNEL_14 else base + channel * 5

    fun wiFiChannelPairs(countryCode: String): List<WiFiChannelPair> =
        pairs(countryCode).map { (first, last) -> WiFiChannel(first, frequency(first)) to WiFiChannel(last, frequency(last)) }

    fun wiFiChannelPairFirst(countryCode: String): WiFiChannelPair = wiFiChannelPairs(countryCode).first()

    private companion object {
        const val GHZ2_BASE = 2407
        const val CHANNEL_14 = 2484
    }
}

enum class WiFiBand(val wiFiChannels: WiFiChannels) {
    GHZ2(WiFiChannels(2401..2495, 2407) { country ->
        listOf(1 to when (country) { "US", "CA" -> 11; "JP" -> 14; else -> 13 })
    }),
    GHZ5(WiFiChannels(5150..5895, 5000) { listOf(36 to 64, 100 to 144, 149 to 177) });

    companion object {
        fun find(frequency: Int): WiFiBand? = values().firstOrNull { it.wiFiChannels.inRange(frequency) }
    }
}
