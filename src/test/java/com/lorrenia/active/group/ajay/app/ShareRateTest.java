/*
 * Checks the intents that the Share and Rate Us tabs start. Sharing with WhatsApp sends plain text
 * that ends in a store details path. Sharing elsewhere wraps that same text in a chooser titled
 * Share App. Rate Us views this app's own store page on the market scheme.
 */
package com.lorrenia.active.group.ajay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Share and Rate Us tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShareRateTest {

    @Test
    public void shareSendsTheStoreTextToWhatsAppOrAnyApp() {
        MainActivity activity = Screens.start();
        Screens.tab(activity, 3);

        activity.findViewById(R.id.shareWithWhatsAppBtn).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("text/plain", whatsApp.getType());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        String text = whatsApp.getStringExtra(Intent.EXTRA_TEXT);
        // Only the trailing store path is fixed; the start of the text is not checked.
        assertTrue(text.endsWith("details?id=com.groupjoiner.app"));

        // The second button must reuse exactly the text sent to WhatsApp, read from the chooser's
        // inner intent.
        activity.findViewById(R.id.shareWithOtherBtn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, the WhatsApp share cannot resolve, so it must show the
        // not-installed toast and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.shareWithWhatsAppBtn).performClick();
        assertTrue(ShadowToast.showedToast("Whatsapp have not been installed."));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensTheAppsStorePage() {
        MainActivity activity = Screens.start();
        // Position 4 is Rate Us. Its button must start a VIEW intent whose data names this app's
        // own package id.
        Screens.tab(activity, 4);

        activity.findViewById(R.id.ratingBtn).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lorrenia.active.group.ajay.app", rate.getDataString());
    }
}
