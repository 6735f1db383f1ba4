/*
 * Gathers stateless static helpers that the screens call directly: a connectivity check, a custom
 * two-button exit dialog, plain toasts, and a blocking ads-consent prompt whose answer goes into
 * FastSave under two keys.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.appizona.yehiahd.fastsave.FastSave;
import com.talverel.dev.networkrefresher.databinding.DialogExitBinding;

/**
 * Static helpers shared by the screens: network check, exit dialog, toasts and the ad consent.
 */
public class EUGeneralClass {

    public static boolean isOnline(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no network, so the method returns false
        // instead of throwing.
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    //Continue leaves the app, cancel stays
    public static void ExitDialog(Context mContext, final Activity activity) {
        final Dialog exit_dialog = new Dialog(mContext, R.style.TransparentBackground);
        // The transparent-background style and the missing title leave only the inflated layout
        // visible.
        exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogExitBinding binding = DialogExitBinding.inflate(exit_dialog.getLayoutInflater());
        exit_dialog.setContentView(binding.getRoot());

        binding.dialogExitRelContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed first so its window is not left on a finishing activity.
                // finishAffinity then closes this activity and those below it in the same task.
                exit_dialog.dismiss();
                activity.finishAffinity();
            }
        });
        binding.dialogExitRelCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                exit_dialog.dismiss();
            }
        });
        exit_dialog.show();
    }

    public static void ShowErrorToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void ShowSuccessToast(Context mContext, String message) {
        // Same short toast as ShowErrorToast; only showCustomToast uses the long duration.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    //Asks the user for ad consent and records the choice
    public static void DoConsentProcess(Context mContext, Activity activity) {
        // Not cancelable, so the user must press one of the two buttons, and each button saves the
        // matching choice.
        new AlertDialog.Builder(activity)
                .setTitle("Ads consent")
                .setMessage("We show ads to keep this app free. Can we show ads relevant to you?")
                .setCancelable(false)
                .setPositiveButton("Personalised ads", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing personalised ads stores non_personalized as false.
                        SaveConsent(false);
                    }
                })
                .setNegativeButton("Non-personalised ads", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SaveConsent(true);
                    }
                })
                .show();
    }

    private static void SaveConsent(boolean non_personalized) {
        FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", non_personalized);
        // Marks that a choice exists whichever button was pressed, so a stored false can be told
        // apart from no answer at all.
        FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
    }
}
