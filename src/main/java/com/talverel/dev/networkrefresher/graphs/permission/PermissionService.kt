package com.talverel.dev.networkrefresher.graphs.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

class PermissionService(private val activity: Activity) {
    fun check() {
        if (!permissionGranted()) {
            ActivityCompat.requestPermissions(activity, arrayOf(ACCESS_FINE_LOCATION), REQUEST_CODE)
        }
    }

    fun permissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun systemEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private companion object {
        const val REQUEST_CODE = 0x123
    }
}
