/*
 * Keeps the latest cm delegate and the latest lifecycle callbacks under one lock and joins them in
 * either order. Setting callbacks forwards them, wrapped in dj, to a delegate already present, and
 * setting a delegate replays any stored callbacks to it. A RemoteException from the delegate is
 * caught and passed to z.b with a message instead of being rethrown.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.cm;
import com.google.android.gms.internal.dj;
import com.google.android.gms.internal.z;

public final class VideoController {
    public VideoController() {
        this.c = null;
        this.a = new Object();
    }

    public final cm a() {
        synchronized (this.a) {
            return this.b;
        }
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
        // Null callbacks throw before the lock is taken, so once set, c is never null.
        com.google.android.gms.common.internal.e.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = videoLifecycleCallbacks;
            if (this.b != null) {
                try {
                    this.b.a(new dj(videoLifecycleCallbacks));
                } catch (RemoteException e) {
                    z.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    /**
     * Passing null keeps the stored callbacks but forwards nothing; the next non-null delegate
     * receives them.
     */
    public final void a(cm delegate) {
        synchronized (this.a) {
            this.b = delegate;
            if (this.c != null) {
                // Re-entering setVideoLifecycleCallbacks under the same lock is allowed because Java
                // monitors are reentrant.
                setVideoLifecycleCallbacks(this.c);
            }
        }
        return;
    }

    private cm b;
    private final Object a;
    private VideoLifecycleCallbacks c;

    /**
     * Every method is an empty hook, so a subclass overrides only the events it needs.
     */
    public static class VideoLifecycleCallbacks {
        public VideoLifecycleCallbacks() {
        }

        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }

        public void a(boolean muted) {
        }
    }
}
