package com.talverel.dev.networkrefresher.graphs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talverel.dev.networkrefresher.graphs.band.WiFiBand
import com.talverel.dev.networkrefresher.graphs.band.WiFiChannelPair
import java.util.Locale

object MainContext {
    lateinit var settings: Settings
        private set
    lateinit var configuration: Configuration
        private set
    lateinit var scannerService: ScannerService
        private set

    fun initialize(activity: AppCompatActivity, largeScreen: Boolean) {
        if (::scannerService.isInitialized) scannerService.pause()
        settings = Settings(activity.applicationContext)
        configuration = Configuration(largeScreen)
        val scanner = ScannerService(activity.applicationContext, settings)
        scannerService = scanner
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) scanner.pause()
        })
    }
}

class Settings(private val context: Context) {
    private val preferences = context.getSharedPreferences("graphs", Context.MODE_PRIVATE)

    fun initializeDefaultValues() {
        val editor = preferences.edit()
        DEFAULTS.filterKeys { !preferences.contains(it) }.forEach { (key, value) -> editor.putInt(key, value) }
        editor.apply()
    }

    fun scanSpeed(): Int = preferences.getInt(SCAN_SPEED, DEFAULTS.getValue(SCAN_SPEED))

    fun graphMaximum(): Int = preferences.getInt(GRAPH_MAXIMUM, DEFAULTS.getValue(GRAPH_MAXIMUM))

    fun countryCode(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val code = listOfNotNull(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
            .firstOrNull { it.isNotBlank() } ?: ""
        return code.uppercase(Locale.US)
    }

    private companion object {
        const val SCAN_SPEED = "scan_speed"
        const val GRAPH_MAXIMUM = "graph_maximum"
        val DEFAULTS = mapOf(SCAN_SPEED to 5, GRAPH_MAXIMUM to 30)
    }
}

class Configuration(val largeScreen: Boolean) {
    private var wiFiChannelPair: WiFiChannelPair = WiFiBand.GHZ5.wiFiChannels.wiFiChannelPairFirst("")

    fun wiFiChannelPair(): WiFiChannelPair = wiFiChannelPair

    fun setWiFiChannelPair(pair: WiFiChannelPair) {
        wiFiChannelPair = pair
    }
}

fun startLocationSettings(activity: Activity) {
    activity.startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
}
