package com.google.android.gms.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.b;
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
    private static final String EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private static final class OtherAdapter implements b {
    }

    private static Bundle liveAds(boolean live) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("_emulatorLiveAds", live);
        return bundle;
    }

    @Test
    public void requestsTestOnTheEmulatorUnlessAdMobAsksForLiveAds() {
        assertTrue(new c_2.a().a().a().testDevices.contains(EMULATOR));
        assertFalse(new c_2.a().a(AdMobAdapter.class, liveAds(true)).a().a().testDevices.contains(EMULATOR));
        assertTrue(new c_2.a().a(AdMobAdapter.class, liveAds(false)).a().a().testDevices.contains(EMULATOR));
        assertTrue(new c_2.a().a(OtherAdapter.class, liveAds(true)).a().a().testDevices.contains(EMULATOR));
        assertTrue(new c_2.a().a(AdMobAdapter.class, new Bundle()).a().a().testDevices.contains(EMULATOR));
    }

    @Test
    public void videoControllerHandsCallbacksToADelegateThatComesLater() {
        i controller = new i();
        i.a callbacks = new i.a();
        controller.a(callbacks);
        cm delegate = new cm();
        controller.a(delegate);
        assertSame(delegate, controller.a());
        assertSame(callbacks, delegate.callbacks.callbacks);
    }

    @Test
    public void videoControllerLogsADelegateThatFails() {
        i controller = new i();
        controller.a(new cm() {
            @Override
            public void a(dj callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        });
        controller.a(new i.a());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log ->
                log.msg.equals("Unable to call setVideoLifecycleCallbacks on video controller.")
                        && log.throwable instanceof RemoteException));
    }

    @Test(expected = NullPointerException.class)
    public void videoControllerRefusesNoCallbacks() {
        new i().a((i.a) null);
    }

    private static cy interstitialOf(h ad) throws ReflectiveOperationException {
        Field field = h.class.getDeclaredField("a");
        field.setAccessible(true);
        return (cy) field.get(ad);
    }

    private static final class ClickingListener extends a_2 implements ak {
    }

    @Test
    public void interstitialRoutesClickListenersToTheirOwnSlot() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        h ad = new h(context);
        cy inner = interstitialOf(ad);

        ClickingListener clicking = new ClickingListener();
        ad.a(clicking);
        assertSame(clicking, inner.adListener);
        assertSame(clicking, inner.clickListener);

        a_2 plain = new a_2();
        ad.a(plain);
        assertSame(plain, inner.adListener);
        assertSame(clicking, inner.clickListener);

        ad.a((a_2) null);
        assertNull(inner.adListener);
        assertNull(inner.clickListener);

        assertFalse(ad.a());
        ad.a(new c_2.a().a());
        assertTrue(ad.a());
    }

    @Test(expected = NullPointerException.class)
    public void interstitialNeedsAContext() {
        new h(null);
    }

    @Test
    public void videoOptionsAndAdViewKeepWhatTheyAreGiven() {
        dk source = new dk();
        source.a = true;
        j options = new j(source);
        assertTrue(options.a());
        assertFalse(options.b());

        e view = new e(RuntimeEnvironment.getApplication());
        assertNotNull(view.getVideoController());
        assertSame(view.getVideoController(), view.getVideoController());
    }
}
