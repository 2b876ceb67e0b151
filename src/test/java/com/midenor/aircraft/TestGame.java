/*
 * Test harness that runs the real game without a window or GPU. init builds a headless application
 * whose own loop does nothing and swaps in fixed-size graphics and a mocked GL. start chains
 * reset, launch and untilGame. frames runs posted runnables and renders on the caller's thread.
 * The input helpers turn stage coordinates into touch events. find walks the actor tree for
 * lookups.
 */
package com.midenor.aircraft;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Timer;
import com.game.app.ui.buttons.ScalingImageButton;
import com.game.core.Assets;
import com.game.engine.platform.MenuController;
import com.midenor.aircraft.scene.ParkingSlot;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the real GameApp on libGDX's headless backend: a 480x800 screen, 1/60 s frames, and a
 * mocked GL that hands out handles and compiles every shader. Frames and input are driven from
 * the test's thread.
 */
public final class TestGame {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    /**
     * Keeps the running game in its own field, so a new GameApp can be swapped in for each test
     * under one backend.
     */
    private static final class App extends HeadlessApplication {
        ApplicationListener game;

        App(HeadlessApplicationConfiguration config) {
            // An empty listener satisfies the constructor; the real game is attached later by
            // launch.
            super(new ApplicationAdapter() {
            }, config);
        }

        @Override
        protected void mainLoop() {
        }

        @Override
        public ApplicationListener getApplicationListener() {
            return game;
        }
    }

    private static App app;
    public static GameApp game;

    private TestGame() {
    }

    /** Brings up the backend once per run; everything that reads Metrics needs it first. */
    public static synchronized void init() {
        // Later calls return at once, so the backend and mocks are built only once per run.
        if (app != null) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Test preferences go to their own directory.
        config.preferencesDirectory = ".prefs-aircraft-tests/";
        app = new App(config);
        // Fixed 480x800 size and a constant 1/60 s frame time make each frame advance the game by
        // exactly one fixed step.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return WIDTH;
            }

            @Override
            public int getHeight() {
                return HEIGHT;
            }

            @Override
            public float getDeltaTime() {
                return 1f / 60f;
            }
        };
        // Answers by method name. Creation and generation calls return handle 1.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            switch (invocation.getMethod().getName()) {
                case "glCreateShader":
                case "glCreateProgram":
                case "glGenTexture":
                case "glGenBuffer":
                    return 1;
                // Status queries write 1 for compile and link status into index 0 of the buffer,
                // so every ShaderProgram reports itself compiled.
                case "glGetShaderiv":
                case "glGetProgramiv":
                    // The second argument of these GL queries is the parameter name being asked
                    // for.
                    int name = invocation.getArgument(1);
                    if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS) {
                        ((IntBuffer) invocation.getArgument(2)).put(0, 1);
                    }
                    return null;
                default:
                    // Everything else gets Mockito's defaults: 0, false or null.
                    return RETURNS_DEFAULTS.answer(invocation);
            }
        });
    }

    /** A new game with no save, started like the desktop start and run past its splash. */
    public static GameApp start(MenuController platform) {
        reset(platform);
        launch();
        return untilGame();
    }

    /** Clears the save, the sound setting and the platform of an earlier game. */
    public static void reset(MenuController platform) {
        init();
        // Clears timer tasks scheduled by an earlier game, such as the video-ad check, so they
        // cannot fire into the new one.
        Timer.instance().clear();
        Gdx.files.local("default.md5").delete();
        Gdx.app.getPreferences("prefs").clear();
        // flush writes the cleared preferences out, so a later read starts empty.
        Gdx.app.getPreferences("prefs").flush();
        MenuController.instance = platform;
        // Unlike the desktop launcher, no ad service is installed here; only the menu controller
        // is set.
        GameApp.adService = null;
    }

    /** Creates a GameApp as the desktop start does, over whatever save there is. */
    public static GameApp launch() {
        game = new GameApp();
        // Must come before create, because create calls ScreenManager.setScreen, which reads the
        // application listener.
        app.game = game;
        game.create();
        return game;
    }

    /** Runs frames until the game screen is up (at most five seconds). */
    public static GameApp untilGame() {
        // 300 frames at 1/60 s make the five-second limit. The method returns even if the game
        // screen never appears, so callers must check the screen themselves.
        for (int i = 0; i < 300 && !(game.getScreen() instanceof com.midenor.aircraft.c.menu.GameScreen); i++) {
            frames(1);
        }
        return game;
    }

    /** The controller that the running game screen made for itself. */
    public static com.midenor.aircraft.logic.GameController controller() {
        try {
            // controller is not public on the menu screen, so it is read by reflection. A failure
            // becomes an AssertionError to fail the test.
            java.lang.reflect.Field field = com.midenor.aircraft.c.menu.GameScreen.class.getDeclaredField("controller");
            field.setAccessible(true);
            return (com.midenor.aircraft.logic.GameController) field.get(stage());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Stage stage() {
        return (Stage) game.getScreen();
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Posted runnables run before each render, in the same order as a normal frame loop.
            app.executeRunnables();
            game.render();
        }
    }

    public static void seconds(float seconds) {
        // Rounds to whole frames: 0.5 s gives 30 frames, and anything under about 0.0083 s gives
        // none.
        frames(Math.round(seconds * 60));
    }

    public static Vector2 centre(Actor actor) {
        // The point is in stage coordinates, with y pointing up.
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    public static void tap(float x, float y) {
        // Stage touch methods take screen coordinates with y pointing down, so y is flipped. A
        // stage y of 700 becomes 100 on the 800-high screen.
        stage().touchDown((int) x, (int) (HEIGHT - y), 0, 0);
        stage().touchUp((int) x, (int) (HEIGHT - y), 0, 0);
    }

    public static void tap(Actor actor) {
        Vector2 c = centre(actor);
        tap(c.x, c.y);
    }

    public static void drag(Actor from, float toX, float toY) {
        Vector2 c = centre(from);
        Stage stage = stage();
        stage.touchDown((int) c.x, (int) (HEIGHT - c.y), 0, 0);
        for (int i = 1; i <= 4; i++) {
            // Moves in four equal steps ending at the target. Going from x 100 to x 300 passes
            // through 150, 200, 250 and 300.
            stage.touchDragged((int) (c.x + (toX - c.x) * i / 4), (int) (HEIGHT - (c.y + (toY - c.y) * i / 4)), 0);
        }
        stage.touchUp((int) toX, (int) (HEIGHT - toY), 0, 0);
    }

    public static ParkingSlot slot(int index) {
        for (ParkingSlot slot : find(ParkingSlot.class)) {
            // Returns the first slot in tree order whose slotIndex matches.
            if (slot.slotIndex == index) {
                return slot;
            }
        }
        throw new AssertionError("no slot " + index);
    }

    /** The image button drawn in that skin style. */
    public static ScalingImageButton button(String style) {
        ImageButton.ImageButtonStyle wanted = Assets.instance.skin.get(style, ImageButton.ImageButtonStyle.class);
        for (ScalingImageButton button : find(ScalingImageButton.class)) {
            // Compares style objects by identity, so the button must have been built with the
            // skin's own style instance.
            if (button.getStyle() == wanted) {
                return button;
            }
        }
        throw new AssertionError("no button " + style);
    }

    public static <T extends Actor> T first(Class<T> type) {
        // Throws IndexOutOfBoundsException when no actor of that type is on the stage.
        return find(type).get(0);
    }

    public static <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor child : group.getChildren()) {
            // Depth-first, with a parent listed before its children. A matching Group is both
            // collected and searched.
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Group) {
                collect((Group) child, type, found);
            }
        }
    }
}
