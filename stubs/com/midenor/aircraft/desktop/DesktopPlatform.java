// Stand-in for the ad network, the app store and the share sheet, which a desktop has none of:
// the rewarded ad is ready once loaded and completes at once; rate, share, the banner and the
// interstitial are only logged.
package com.midenor.aircraft.desktop;

import com.badlogic.gdx.Gdx;
import com.game.core.AdCallback;
import com.game.core.AdService;
import com.game.engine.platform.MenuController;

public class DesktopPlatform extends MenuController implements AdService {
    private static final String TAG = "platform";
    private boolean ready;
    private boolean bannerShown;

    @Override
    public void load() {
        ready = true;
    }

    @Override
    public void showAd(AdCallback callback) {
        Gdx.app.log(TAG, "rewarded ad shown");
        callback.onComplete();
    }

    @Override
    public void setMuted(boolean muted) {
        Gdx.app.log(TAG, "ads muted: " + muted);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled != bannerShown) {
            bannerShown = enabled;
            Gdx.app.log(TAG, enabled ? "banner shown" : "banner hidden");
        }
    }

    @Override
    public void rate() {
        Gdx.app.log(TAG, "rate the game");
    }

    @Override
    public void share() {
        Gdx.app.log(TAG, "share the game");
    }

    @Override
    public boolean isVideoAdReady() {
        return isReady();
    }

    @Override
    public void showVideoAd() {
        Gdx.app.log(TAG, "interstitial video ad shown");
    }
}
