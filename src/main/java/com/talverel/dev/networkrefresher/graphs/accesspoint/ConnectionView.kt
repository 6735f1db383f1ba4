package com.talverel.dev.networkrefresher.graphs.accesspoint

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talverel.dev.networkrefresher.R
import com.talverel.dev.networkrefresher.graphs.MainContext
import com.talverel.dev.networkrefresher.graphs.UpdateNotifier
import com.talverel.dev.networkrefresher.graphs.WiFiData
import com.talverel.dev.networkrefresher.graphs.permission.PermissionService

class ConnectionView(private val activity: Activity) : UpdateNotifier {
    private val permissionService = PermissionService(activity)
    private val connection: LinearLayout = activity.findViewById(R.id.connection)
    private val ssid = TextView(activity).apply {
        setTypeface(typeface, Typeface.BOLD)
        setPadding(24, 12, 24, 0)
        connection.addView(this, 0)
    }

    init {
        update(MainContext.scannerService.wiFiData)
    }

    override fun update(wiFiData: WiFiData) {
        val info = wiFiData.connection
        val name = info?.ssid.orEmpty().trim('"').takeUnless { it.isEmpty() || it == UNKNOWN_SSID }
        connection.visibility = if (name == null) View.GONE else View.VISIBLE
        if (info != null && name != null) {
            ssid.text = name
            activity.findViewById<TextView>(R.id.ipAddress).text = ipAddress(info.ipAddress)
            activity.findViewById<TextView>(R.id.linkSpeed).text = "${info.linkSpeed} Mbps"
        }
        val empty = wiFiData.networks.isEmpty()
        val located = permissionService.permissionGranted() && permissionService.systemEnabled()
        val scanning = MainContext.scannerService.running
        show(R.id.no_location, empty && !located)
        show(R.id.scanning, empty && located && scanning)
        show(R.id.no_data, empty && located && !scanning)
    }

    private fun show(id: Int, visible: Boolean) {
        activity.findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun ipAddress(address: Int): String = (0..3).joinToString(".") { (address shr (it * 8) and 0xff).toString() }

    private companion object {
        const val UNKNOWN_SSID = "<unknown ssid>"
    }
}
