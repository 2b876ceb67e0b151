/*
 * Loads and holds the game's shared resources as statics. It queues every sound effect on an
 * AssetManager, blocks until they are loaded and keeps them in static fields. It then sets the
 * layout scale factors in Metrics from the screen size and builds the UI Skin from a size-matched
 * atlas, a bitmap font and a JSON style file. load must run once, after libGDX graphics are up and
 * before any SoundEffects call or Skin use; dispose releases the skin and atlas. decrypt reads an
 * internal file and AES-decrypts it, which ShaderLoader uses for shader sources.
 */
package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Assets {

    public static Sound buttonSound;
    public static Sound toastSound;
    public static Sound coinsSound;
    public static Sound newCarSound;
    public static Sound carCreatingSound;
    public static Sound carPlaceSound;
    public static Sound carMergeSound;
    public static Sound carSpeedUpSound;
    public static Sound boxTryOpenSound;
    public static Sound boxOpeningSound;
    public static Sound engineStartSound;
    public static Sound gt40TakeOffSound;

    /**
     * Shared instance created when the class loads; its load method still has to be called before
     * the skin or sounds exist.
     */
    public static Assets instance = new Assets();

    public AssetManager assetManager;

    public String[] categories = {"All", "Animals", "Cars", "Fantasy", "Food", "Nature", "People", "Other"};

    /**
     * Ten fixed colors; Color(int) reads each hex value as RGBA8888, so the last byte is alpha.
     */
    public Color[] palette = {
            new Color(0xFFFFFFFF),
            new Color(0x4CD5F6FF),
            new Color(0xE2A5E4FF),
            new Color(0xFFD6C0FF),
            new Color(0x00DABDFF),
            new Color(0xE3E3E1FF),
            new Color(0xF483ACFF),
            new Color(0xAFB3BBFF),
            new Color(0x52555BFF),
            new Color(0x3D3D55FF)
    };

    public Skin skin;

    /**
     * Static so other code can reach UI regions directly; it is the same atlas handed to the skin
     * and is disposed in dispose.
     */
    public static TextureAtlas atlas;

    /**
     * Keeps the manager so the loaded sounds stay owned by it; everything below runs synchronously
     * on the calling thread.
     */
    public void load(AssetManager assetManager) {

        this.assetManager = assetManager;

        assetManager.load("sound/button.mp3", Sound.class);
        assetManager.load("sound/toast.mp3", Sound.class);
        assetManager.load("sound/get_coins.mp3", Sound.class);
        assetManager.load("sound/new_car_or_level.mp3", Sound.class);
        assetManager.load("sound/car_creating.mp3", Sound.class);
        assetManager.load("sound/car_place.mp3", Sound.class);
        assetManager.load("sound/car_merge.mp3", Sound.class);
        assetManager.load("sound/car_speed_up.mp3", Sound.class);
        assetManager.load("sound/box_try_open.mp3", Sound.class);
        assetManager.load("sound/box_opening.mp3", Sound.class);
        assetManager.load("sound/engine_start.mp3", Sound.class);
        assetManager.load("sound/gt40takingOff.mp3", Sound.class);


        // Blocks until every queued sound is loaded; the get calls below would throw for assets
        // still pending.
        assetManager.finishLoading();

        buttonSound = assetManager.get("sound/button.mp3");
        toastSound = assetManager.get("sound/toast.mp3");
        coinsSound = assetManager.get("sound/get_coins.mp3");
        newCarSound = assetManager.get("sound/new_car_or_level.mp3");
        carCreatingSound = assetManager.get("sound/car_creating.mp3");
        carPlaceSound = assetManager.get("sound/car_place.mp3");
        carMergeSound = assetManager.get("sound/car_merge.mp3");
        carSpeedUpSound = assetManager.get("sound/car_speed_up.mp3");
        boxTryOpenSound = assetManager.get("sound/box_try_open.mp3");
        boxOpeningSound = assetManager.get("sound/box_opening.mp3");
        engineStartSound = assetManager.get("sound/engine_start.mp3");
        gt40TakeOffSound = assetManager.get("sound/gt40takingOff.mp3", Sound.class);


        // shrink the layout on screens with a less elongated aspect ratio
        float ratio = Metrics.screenHeight / Metrics.screenWidth;
        // Both values are floats, so the ratio keeps its fraction: 1080x1920 gives about 1.78 and
        // keeps 1.0, while 1536x2048 gives about 1.33 and gets 0.6; a ratio under 1.3 leaves
        // ratioScale at its prior value, 1.0 by default.
        if (ratio >= 1.7f) {
            Metrics.ratioScale = 1.0f;
        } else if (ratio >= 1.6f) {
            Metrics.ratioScale = 0.9f;
        } else if (ratio >= 1.5f) {
            Metrics.ratioScale = 0.8f;
        } else if (ratio >= 1.4f) {
            Metrics.ratioScale = 0.7f;
        } else if (ratio >= 1.3f) {
            Metrics.ratioScale = 0.6f;
        }

        skin = new Skin();

        // The font scale uses baseScale, screen height over 800, so it ignores the ratio buckets
        // chosen above.
        loadFont(skin, "VerdanaBoldItalic100", 0.5f * Metrics.baseScale);

        TextureAtlas uiAtlas = null;

        // ratioScale must already be set here because scale multiplies it in; for example a
        // 600x1024 screen has ratio about 1.71, so it takes the 480 atlas with scale 600/480 =
        // 1.25 and fontScale 1024/800 = 1.28.
        if (Metrics.screenWidth < 720) {
            Metrics.scale = Metrics.ratioScale * Metrics.screenWidth / 480f;
            uiAtlas = new TextureAtlas(Gdx.files.internal("skin/ui_480.txt"));
            Metrics.fontScale = Gdx.graphics.getHeight() / 800f;
        } else if (Metrics.screenWidth >= 720 && Metrics.screenWidth < 1080) {
            Metrics.scale = Metrics.ratioScale * Metrics.screenWidth / 720f;
            uiAtlas = new TextureAtlas(Gdx.files.internal("skin/ui_720.txt"));
            Metrics.fontScale = Gdx.graphics.getHeight() / 1280f;
        } else if (Metrics.screenWidth >= 1080) {
            Metrics.scale = Metrics.ratioScale * Metrics.screenWidth / 1080f;
            uiAtlas = new TextureAtlas(Gdx.files.internal("skin/ui_1080.txt"));
            Metrics.fontScale = Gdx.graphics.getHeight() / 1920f;
        }

        atlas = uiAtlas;
        // Regions are added before the JSON is read so styles in the file can name drawables from
        // the atlas.
        skin.addRegions(uiAtlas);
        skin.load(Gdx.files.internal("skin/ui_skin.json")); // Loading from file

    }

    /**
     * Reads skin/<name>.png with mipmaps and skin/<name>.fnt, and registers the font in the skin
     * under the bare name, which labels then request as "VerdanaBoldItalic100".
     */
    private void loadFont(Skin skin, String name, float scale) {
        Texture texture = new Texture(Gdx.files.internal("skin/" + name + ".png"), true);
        texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear); // Make the font smooth even when scaled
        BitmapFont font = new BitmapFont(Gdx.files.internal("skin/" + name + ".fnt"), new TextureRegion(texture), false);
        font.getData().setScale(scale);
        skin.add(name, font);
    }

    // returns an empty string when the file can't be read or decrypted
    public static String decrypt(String value) {
        String s = "";
        try {
            SecretKey key = makeKey("1234567891011121");
            s = decryptBytes(Gdx.files.internal(value).readBytes(), key);
        } catch (Exception ignored) {
        }
        return s;
    }

    /**
     * Key bytes come from the platform default charset; AES accepts only 16, 24 or 32 bytes, and
     * other lengths fail when the cipher is initialised.
     */
    public static SecretKey makeKey(String keystring) {
        return new SecretKeySpec(keystring.getBytes(), "AES");
    }

    /**
     * ECB with PKCS5 padding: doFinal strips the padding, and a wrong key or damaged data usually
     * surfaces as BadPaddingException; the plaintext is then read as UTF-8.
     */
    public static String decryptBytes(byte[] bytes, SecretKey key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);

        return new String(cipher.doFinal(bytes), "UTF-8");
    }

    /**
     * Valid only after load, since both fields are null until then; the sounds stay with the
     * AssetManager and are not released here.
     */
    public void dispose() {
        skin.dispose();
        atlas.dispose();
    }

}
