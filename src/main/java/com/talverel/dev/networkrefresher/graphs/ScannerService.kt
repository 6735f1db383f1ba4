package com.talverel.dev.networkrefresher.graphs

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.talverel.dev.networkrefresher.graphs.band.WiFiBand

fun interface UpdateNotifier {
    fun update(wiFiData: WiFiData)
}

data class WiFiDetail(val ssid: String, val bssid: String, val frequency: Int, val level: Int) {
    val band: WiFiBand? get() = WiFiBand.find(frequency)
    val channel: Int get() = band?.wiFiChannels?.channel(frequency) ?: 0
    val label: String get() = ssid.ifEmpty { bssid }
}

class WiFiData(val networks: List<WiFiDetail>, val connection: WifiInfo?)

class ScannerService(context: Context, private val settings: Settings) {
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<UpdateNotifier>()
    val history = ArrayDeque<List<WiFiDetail>>()
    var wiFiData = WiFiData(emptyList(), null)
        private set
    var running = false
        private set

    private val scan = object : Runnable {
        override fun run() {
            @Suppress("DEPRECATION")
            wifiManager.startScan()
            update()
            handler.postDelayed(this, settings.scanSpeed() * 1000L)
        }
    }

    fun register(listener: UpdateNotifier) {
        listeners += listener
    }

    fun unregister(listener: UpdateNotifier) {
        listeners -= listener
    }

    fun resume() {
        if (running) return
        running = true
        update()
        handler.postDelayed(scan, settings.scanSpeed() * 1000L)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(scan)
    }

    @Suppress("DEPRECATION")
    private fun update() {
        val networks = wifiManager.scanResults.orEmpty()
            .map { WiFiDetail(it.SSID.orEmpty(), it.BSSID.orEmpty(), it.frequency, it.level) }
            .sortedByDescending { it.level }
        history.addLast(networks)
        while (history.size > settings.graphMaximum()) history.removeFirst()
        wiFiData = WiFiData(networks, wifiManager.connectionInfo)
        listeners.toList().forEach { it.update(wiFiData) }
    }
}
