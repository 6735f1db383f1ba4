/*
 * Static helper for runtime permissions: it checks, requests and tests for rationale five
 * location, Wi-Fi and phone-state permissions against one shared Activity. Constructing an
 * instance stores that Activity in a static field that every static method reads, so the
 * constructor must run before any of them. A later construction replaces the Activity for all
 * callers. HasPermission and checkRequestPermissionRationale only query state, RequestPermissions
 * shows the system prompt, and openSettingDialog offers a jump to the app's system settings page.
 */
package com.talverel.dev.networkrefresher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionClass {
    /**
     * Shared by all static methods; it holds whichever Activity was last passed to the constructor
     * and stays set after that Activity is destroyed.
     */
    public static Activity activity;
    /**
     * The outcome of the request arrives in the activity's onRequestPermissionsResult carrying
     * this value, 1.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;

    public static String[] required_permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Chosen on API 33 (TIRAMISU) and above; its entries match required_permissions one for one.
     */
    public static String[] required_permissions_33 = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Returns required_permissions_33 when SDK_INT is 33 or higher and required_permissions
     * otherwise. The static array itself is returned, so a caller that writes into it changes the
     * shared list.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = required_permissions_33;
        } else {
            p = required_permissions;
        }
        return p;
    }

    public PermissionClass(Activity activity) {
        PermissionClass.activity = activity;
    }

    /**
     * Asks for every permission in permissions(). The call returns at once rather than waiting for
     * the user, and any exception it throws is printed and ignored.
     */
    public static void RequestPermissions() {
        try {
            ActivityCompat.requestPermissions(activity, permissions(), REQUEST_CODE_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when all five are granted. The && chain stops at the first denied check, so with
     * FINE_LOCATION denied the other four are never queried. Both SDK branches test the same five
     * permissions.
     */
    public static boolean HasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * True when a rationale should be shown for at least one of the five, and || stops at the
     * first true. Android returns false both for a permission never requested and for one denied
     * with "don't ask again", so a false result alone does not tell those cases apart.
     */
    public static boolean checkRequestPermissionRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_WIFI_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CHANGE_WIFI_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);
        } else {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_WIFI_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CHANGE_WIFI_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Builds a titleless dialog from dialog_permissions on the stored activity. Yes opens this
     * package's app-details settings page; no only dismisses.
     */
    public static void openSettingDialog() {
        final Dialog conform_dialog = new Dialog(activity, R.style.NewDialog);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_permissions);
        Button yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens Settings in a task of its own. ActivityNotFoundException is printed,
                    // and the dialog is dismissed either way.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The package URI points the details page at this app rather than another
                    // package.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }
}
