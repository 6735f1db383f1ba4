/*
 * Drives InfoActivity's notification switch and its three link rows under Robolectric, and checks
 * the services and intents they start. The switch test reopens the screen between clicks to show
 * that its checked state is stored and restored, and it reads started and stopped services off the
 * application shadow. The link test follows each row's captured intent and opens the guide screen
 * from that intent.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh activity on each call, so the switch state it returns comes from what was
     * stored, not from an earlier view.
     */
    private SwitchCompat openSwitch() {
        return Robolectric.buildActivity(InfoActivity.class).setup().get().findViewById(R.id.info_switch_notification);
    }

    @Test
    public void notificationSwitchStartsStopsReminderAndIsKept() {
        SwitchCompat notification = openSwitch();
        assertFalse(notification.isChecked());
        notification.performClick();
        // Turning the switch on starts TodayNotifyServiceNew; getNextStartedService takes it off
        // the shadow's queue.
        assertEquals(TodayNotifyServiceNew.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        notification = openSwitch();
        assertTrue(notification.isChecked());
        notification.performClick();
        // Turning it off stops the same service.
        assertEquals(TodayNotifyServiceNew.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A third fresh screen shows the switch off, so the off state is stored as well.
        assertFalse(openSwitch().isChecked());
    }

    @Test
    public void rowsOpenWidgetGuideStorePageAndMoreApps() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        activity.findViewById(R.id.info_rel_widget_guide).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide screen is built from the captured intent itself, so anything that intent
        // carries reaches the activity.
        TextView text = Robolectric.buildActivity(WidgetGuideActivity.class, guide).setup().get().findViewById(R.id.widget_guide_lbl_guide);
        assertTrue(text.getText().toString().startsWith(EUGeneralHelper.widget_guide_1));

        activity.findViewById(R.id.info_rel_rate_app).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is rate_url followed directly by the package name.
        assertEquals(EUGeneralHelper.rate_url + app.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.info_rel_more_apps).performClick();
        assertEquals(EUGeneralHelper.more_url, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
