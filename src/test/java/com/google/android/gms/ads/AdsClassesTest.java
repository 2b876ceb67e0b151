/*
 * Robolectric tests for the ad wrapper classes. They cover the builder's fixed test-device string,
 * VideoController replaying and logging, InterstitialAd routing listeners into cy, and
 * VideoOptions and AdView keeping their state. Several tests read fields of the internal classes
 * directly, such as testDevices, callbacks, adListener and clickListener. The interstitial test
 * uses reflection to reach the private cy.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.cm;
import com.google.android.gms.internal.cy;
import com.google.android.gms.internal.dj;
import com.google.android.gms.internal.dk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsClassesTest {
    /**
     * Must equal the string that AdRequest.Builder passes to cv in its constructor and in
     * addNetworkExtrasBundle.
     */
    private static final String EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private static final class OtherAdapter implements MediationAdapter {
    }

    /**
     * Builds a bundle carrying only the flag that addNetworkExtrasBundle reads.
     */
    private static Bundle liveAds(boolean live) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("_emulatorLiveAds", live);
        return bundle;
    }

    @Test
    public void requestsTestOnTheEmulatorUnlessAdMobAsksForLiveAds() {
        // A fresh builder already lists the string.
        assertTrue(new AdRequest.Builder().build().a().testDevices.contains(EMULATOR));
        // Only the AdMob adapter with the flag set to true removes it.
        assertFalse(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, liveAds(true)).build().a().testDevices.contains(EMULATOR));
        // The cases below keep the string: the flag set to false, any other adapter, and an empty
        // bundle, where the missing key reads as false.
        assertTrue(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, liveAds(false)).build().a().testDevices.contains(EMULATOR));
        assertTrue(new AdRequest.Builder().addNetworkExtrasBundle(OtherAdapter.class, liveAds(true)).build().a().testDevices.contains(EMULATOR));
        assertTrue(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build().a().testDevices.contains(EMULATOR));
    }

    @Test
    public void videoControllerHandsCallbacksToADelegateThatComesLater() {
        VideoController controller = new VideoController();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks();
        // Callbacks are set while there is no delegate, so they are only stored in the controller.
        controller.setVideoLifecycleCallbacks(callbacks);
        cm delegate = new cm();
        // Attaching the delegate replays the stored callbacks. The delegate then holds a dj that
        // wraps the same callbacks object.
        controller.a(delegate);
        assertSame(delegate, controller.a());
        assertSame(callbacks, delegate.callbacks.callbacks);
    }

    @Test
    public void videoControllerLogsADelegateThatFails() {
        VideoController controller = new VideoController();
        // The delegate is attached first and throws on every callback hand-off.
        controller.a(new cm() {
            @Override
            public void a(dj callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        // The exception is caught inside setVideoLifecycleCallbacks, so this call returns
        // normally.
        controller.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks());
        // Passes only if the message and the RemoteException reach the Android log that ShadowLog
        // records.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log ->
                log.msg.equals("Unable to call setVideoLifecycleCallbacks on video controller.")
                        && log.throwable instanceof RemoteException));
    }

    @Test(expected = NullPointerException.class)
    public void videoControllerRefusesNoCallbacks() {
        // The null check at the start of setVideoLifecycleCallbacks throws before the lock is
        // taken.
        new VideoController().setVideoLifecycleCallbacks(null);
    }

    private static cy interstitialOf(InterstitialAd ad) throws ReflectiveOperationException {
        // The field is private in InterstitialAd, so it is read through reflection.
        Field field = InterstitialAd.class.getDeclaredField("a");
        field.setAccessible(true);
        return (cy) field.get(ad);
    }

    /**
     * Being both an AdListener and an ak, it fills both slots in cy.
     */
    private static final class ClickingListener extends AdListener implements ak {
    }

    @Test
    public void interstitialRoutesClickListenersToTheirOwnSlot() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        InterstitialAd ad = new InterstitialAd(context);
        cy inner = interstitialOf(ad);

        ClickingListener clicking = new ClickingListener();
        ad.setAdListener(clicking);
        assertSame(clicking, inner.adListener);
        assertSame(clicking, inner.clickListener);

        AdListener plain = new AdListener();
        // A plain AdListener replaces adListener but leaves clickListener holding the earlier ak.
        ad.setAdListener(plain);
        assertSame(plain, inner.adListener);
        assertSame(clicking, inner.clickListener);

        // Null clears both slots.
        ad.setAdListener(null);
        assertNull(inner.adListener);
        assertNull(inner.clickListener);

        // Checks the state of cy before and after loadAd is handed the request's cu.
        assertFalse(ad.isLoaded());
        ad.loadAd(new AdRequest.Builder().build());
        assertTrue(ad.isLoaded());
    }

    @Test(expected = NullPointerException.class)
    public void interstitialNeedsAContext() {
        // cy is built before the context check, so the NullPointerException comes from one of the
        // two steps.
        new InterstitialAd(null);
    }

    @Test
    public void videoOptionsAndAdViewKeepWhatTheyAreGiven() {
        dk source = new dk();
        // Only a is set; b keeps its default of false, which the next assertion relies on.
        source.a = true;
        VideoOptions options = new VideoOptions(source);
        assertTrue(options.a());
        assertFalse(options.b());

        AdView view = new AdView(RuntimeEnvironment.getApplication());
        // The view already has a video controller and returns the same one on every call.
        assertNotNull(view.getVideoController());
        assertSame(view.getVideoController(), view.getVideoController());
    }
}
