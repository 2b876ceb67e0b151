/*
 * Builds and drives the main play screen. buildLayout creates the parking and traffic scenes,
 * wires a GameController between them, and adds the road, clouds, HUD, buttons and a pool of coin
 * popups to the stage in a set draw order; it then loads the controller from storage. onShow
 * connects input, hands this view and the controller to HudPresenter, fills the HUD and starts the
 * periodic ad check. Each update steps three frame-timed animations (coin label pulse, level bar
 * growth, boost effect window), while fixedUpdate ticks the controller. onComplete starts the
 * doubled speed and its ten-second effect.
 */
package com.midenor.aircraft.c.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.midenor.aircraft.GameApp;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.carconfig.HudPresenter;
import com.midenor.aircraft.logic.GameController;
import com.midenor.aircraft.scene.RoadArrows;
import com.midenor.aircraft.scene.FloatingIcon;
import com.midenor.aircraft.scene.ParkingLot;
import com.midenor.aircraft.scene.TrafficLayer;
import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.control.Scene;
import com.game.core.AdCallback;
import com.game.core.Metrics;
import com.game.core.SoundEffects;
import com.game.engine.platform.MenuController;
import com.game.storage.Storage;
import com.game.kit.effects.EffectLayer;
import com.game.app.screens.splash.NoOpSplashScreen;
import com.game.app.ui.buttons.ScalingImageButton;
import com.game.app.ui.buttons.TextLabelButton;
import com.game.app.ui.labels.ShaderLabel;
import com.game.kit.ui.popup.EventBus;
import com.game.kit.ui.popup.EventBus.EventType;
import com.game.ui.popup.OfflineEarningsPopup;
import com.game.ui.popup.SideMenu;
import com.game.ui.popup.SpeedBoostDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Most public setters here only change widgets at once. The animated ones (bumpCoinsLabel,
 * setProgressTarget, onComplete) just set flags and targets, and update consumes them frame by
 * frame.
 */
public class GameScreen extends NoOpSplashScreen implements AdCallback {

    /**
     * Shared burst layer. It is handed to both the scene and the flow, and showCoinPopup also uses
     * it for the burst beside each popup.
     */
    private EffectLayer coinsStarsEffect;
    /**
     * Boost effect layer, added first so it draws beneath everything. onComplete shows and starts
     * it, and updateEffectTimer hides it again after ten seconds.
     */
    private EffectLayer coinsEffect;
    /**
     * Index of the next pooled popup group that showCoinPopup will reuse; it cycles through 0 to
     * 4.
     */
    private int popupIndex;
    /**
     * Seconds since the boost effect started, counted only while effectActive is set and zeroed
     * when the ten-second window ends.
     */
    private float effectTimer;
    private boolean effectActive;
    /**
     * Package-private because CarClickListener calls purchase on it directly. It is created in
     * buildLayout, so it stays null until that runs.
     */
    GameController controller;
    private Storage storage;
    private Scene scene;
    private Flow flow;
    private InputMultiplexer inputStage;
    private ShaderLabel coinsLabel;
    private ShaderLabel incomeLabel;
    private ShaderLabel levelLabel;
    private ShaderLabel counterLabel;
    /**
     * Package-private so VideoAdCheckTask can enable or disable it each time the timer fires.
     */
    ScalingImageButton doubleButton;
    /**
     * Package-private so CarClickListener can write the purchase result onto it.
     */
    TextLabelButton addCarButton;
    private Image whiteOverlay;
    private Image finishFlag;
    private Image levelBarFill;
    private Group popupLayer;
    private RoadArrows roadArrows;
    /**
     * Elapsed seconds of the current coin-label pulse; zeroed when the 0.25 s pulse ends.
     */
    private float coinsAnimTimer;
    private float progressTimer;
    /**
     * Level-bar fill as a percentage from 0 to 100. progressStart is where the running animation
     * begins, and it takes the target's value once that animation ends.
     */
    private float progressTarget;
    private float progressStart;
    private boolean coinsAnimating;
    private boolean progressAnimating;
    /**
     * Guards update so MenuController.instance.setEnabled(true) runs once, on the first frame the
     * instance exists.
     */
    private boolean platformEnabled;
    private Group cloudLayer;
    /**
     * Pool of ten popup groups built in buildPopups. showCoinPopup reads each group's first child
     * as its label.
     */
    private List<Group> popups = new ArrayList<Group>();

    /**
     * Needs buildLayout to have run first, because it dereferences controller and addCarButton,
     * which are created there. The scheduled ad check has zero delay, so its first run comes
     * straight away.
     */
    @Override
    public void onShow() {
        // A fresh multiplexer holding only this screen replaces whatever input processor was set
        // before. Any other processor must be added to inputStage.
        this.inputStage = new InputMultiplexer();
        this.inputStage.addProcessor(this);
        Gdx.input.setInputProcessor(this.inputStage);
        // The int constructor reads a packed RGBA8888 value.
        setBackgroundColor(new Color(615044863));
        // The presenter receives this view and the controller before any of the show and add calls
        // that follow.
        HudPresenter.instance.setView(this);
        HudPresenter.instance.setController(this.controller);
        HudPresenter.instance.showLevel(false);
        HudPresenter.instance.showProgress();
        HudPresenter.instance.addCoins(0);
        HudPresenter.instance.showIncome();
        HudPresenter.instance.showRoadCount();
        // The button label is the compactly formatted value of the first entry in the controller's
        // sorted aircraft list. get(0) requires that list to be non-empty.
        this.addCarButton.setText(CarData.formatCompactNumber(this.controller.getSortedAircrafts().get(0).getValue()));
        int n = this.controller.getOfflineEarnings();
        // Only a zero amount skips the popup; any other value, negative included, shows it.
        if (n != 0) {
            EventBus.getInstance().showPopup(OfflineEarningsPopup.class, n);
        }
        // Re-checks every 5 seconds whether the 2x button should be enabled
        Timer.schedule(new VideoAdCheckTask(this), 0.0f, 5.0f);
    }

    /**
     * Order matters: the overlay and flow must exist before buildRoad hands them to the arrows,
     * and the overlay again before buildHud. Scene2d draws actors in the order they are added, so
     * later ones sit on top.
     */
    @Override
    public void buildLayout() {
        // Storage comes from the static field on GameApp and is used for the load at the end of
        // this method.
        this.storage = GameApp.storage;
        this.coinsStarsEffect = new EffectLayer("coins", "stars");
        this.coinsEffect = new EffectLayer("coins_02");
        this.coinsEffect.setEffectScale(Metrics.baseScale);
        FloatingIcon floatingIcon = new FloatingIcon();
        ParkingLot parkingLot = new ParkingLot();
        // The scene and the parking lot refer to each other. The scene holds the lot and the
        // floating icon, and the lot is then given the scene as its parking data.
        this.scene = new Scene(parkingLot, floatingIcon);
        this.scene.setEffects(this.coinsStarsEffect);
        parkingLot.setParkingData(this.scene);
        TrafficLayer trafficLayer = new TrafficLayer();
        this.flow = new Flow(trafficLayer);
        this.flow.setEffects(this.coinsStarsEffect);
        // The controller sends UI calls to the scene and listener calls to the flow, and the scene
        // reports back to the controller. All three links are set before load runs.
        this.controller = new GameController();
        this.controller.setUi(this.scene);
        this.controller.setListener(this.flow);
        this.scene.setListener(this.controller);
        // Red with zero alpha, so the overlay starts invisible. The same instance goes to the road
        // arrows in buildRoad and to the parking lot in buildHud.
        this.whiteOverlay = new Image(this.skin, "white");
        this.whiteOverlay.setColor(new Color(1.f, 0.f, 0.f, 0.f));
        // Draw order follows add order: boost coins at the bottom, then road, clouds, overlay,
        // counter, traffic, parking lot, HUD, floating icon and bursts, with the popups on top.
        this.addActor(this.coinsEffect);
        this.buildRoad();
        this.buildClouds();
        this.addActor(this.whiteOverlay);
        this.createCounterLabel();
        this.addActor(trafficLayer);
        this.addActor(parkingLot);
        this.buildHud(parkingLot);
        this.addActor(floatingIcon);
        this.addActor(this.coinsStarsEffect);
        this.buildPopups();
        // Loading comes after every actor exists, and the two placements come after loading. They
        // therefore run against the loaded state each time the layout is built.
        this.controller.load("default", this.storage);
        this.controller.placeAircraftAt(1, "car_02");
        this.controller.placeAircraftAt(2, "car_01");
    }

    /**
     * The counter shows "2/8" until setCounterText replaces it. Its x is the road's left edge
     * (centerX minus half of 388), and its y is the road's bottom edge (centerY minus half of 622,
     * plus margin) raised by 410 scaled units.
     */
    private void createCounterLabel() {
        this.counterLabel = new ShaderLabel("2/8", this.skin, "VerdanaBoldItalic100", "TEXT_BLUE_COLOR");
        this.counterLabel.setFontScale(0.2F * Metrics.baseScale);
        this.counterLabel.setAlignment(Align.center);
        this.counterLabel.setSize(51.0F * Metrics.baseScale, 30.0F * Metrics.baseScale);
        this.counterLabel.setPosition(
                Metrics.centerX - 194.0F * Metrics.baseScale,
                Metrics.centerY - 311.0F * Metrics.baseScale + CarData.margin + 410.0F * Metrics.baseScale
        );
        this.addActor(this.counterLabel);
    }

    /**
     * Lays out a 388 by 622 scaled road loop in one group, centred on screen and shifted by
     * CarData.margin. It has four 173-unit arcs at the corners, a short straight at top and
     * bottom, and two side pieces on each side. Rotated arcs pivot about their bottom-left corner,
     * the default actor origin, so each rotated arc's position is chosen to land it in its corner.
     */
    public void buildRoad() {
        Group compositeTest = new Group();
        compositeTest.setSize(388.0F * Metrics.baseScale, 622.0F * Metrics.baseScale);
        compositeTest.setPosition(
                Metrics.centerX - compositeTest.getWidth() / 2.0F,
                Metrics.centerY - compositeTest.getHeight() / 2.0F + CarData.margin
        );
        float arcSize = 173.0F * Metrics.baseScale;
        Image arcImage1 = new Image(this.skin, "road_arc");
        arcImage1.setSize(arcSize, arcSize);
        arcImage1.setPosition(0.0F, compositeTest.getHeight() - arcImage1.getWidth());
        compositeTest.addActor(arcImage1);

        // At scale 1 the top straight spans x 173 to 215. That is exactly the gap between the
        // top-left arc and the top-right arc, which starts at 388 minus 173.
        Image straightImage1 = new Image(this.skin, "road_top_bottom_part");
        straightImage1.setSize(42.0F * Metrics.baseScale, Metrics.baseScale * 51.0F);
        straightImage1.setPosition(arcImage1.getWidth(), compositeTest.getHeight() - straightImage1.getHeight());
        compositeTest.addActor(straightImage1);

        // Rotating by -90 about the bottom-left origin swings the square down and to the right.
        // Placing it at (width minus arc, height) therefore makes it cover the top-right corner.
        Image arcImage2 = new Image(this.skin, "road_arc");
        arcImage2.setSize(arcSize, arcSize);
        arcImage2.setPosition(compositeTest.getWidth() - arcImage2.getWidth(), compositeTest.getHeight());
        arcImage2.setRotation(-90.0F);
        compositeTest.addActor(arcImage2);

        // At scale 1 the two left side pieces stack from y 173 to 311 and from 311 to 449.
        // Together they fill the gap between the bottom arcs and the top arcs, which begin at 622
        // minus 173.
        Image sideImage1 = new Image(this.skin, "road_side_part");
        sideImage1.setSize(Metrics.baseScale * 51.0F, Metrics.baseScale * 138.0F);
        sideImage1.setPosition(0.0F, arcImage2.getHeight());
        compositeTest.addActor(sideImage1);

        Image sideImage2 = new Image(this.skin, "road_side_part");
        sideImage2.setSize(Metrics.baseScale * 51.0F, Metrics.baseScale * 138.0F);
        sideImage2.setPosition(0.0F, compositeTest.getHeight() / 2.0F);
        compositeTest.addActor(sideImage2);

        // The flow is given these arrows and the arrows are given the overlay, so buildLayout must
        // create both before calling buildRoad. The arrows also receive the arc height plus 13
        // scaled units.
        this.roadArrows = new RoadArrows();
        // The arrows are added between the side pieces, so the left sides draw under them and the
        // right sides and bottom pieces over them.
        this.roadArrows.init(this.skin, arcImage2.getHeight() + 13.0F * Metrics.baseScale, this.whiteOverlay);
        this.flow.setArrows(this.roadArrows);
        compositeTest.addActor(this.roadArrows);

        Image sideImage3 = new Image(this.skin, "road_side_part");
        sideImage3.setSize(Metrics.baseScale * 51.0F, Metrics.baseScale * 138.0F);
        sideImage3.setPosition(compositeTest.getWidth() - sideImage3.getWidth(), arcImage2.getHeight());
        compositeTest.addActor(sideImage3);

        Image sideImage4 = new Image(this.skin, "road_side_part");
        sideImage4.setSize(Metrics.baseScale * 51.0F, Metrics.baseScale * 138.0F);
        sideImage4.setPosition(compositeTest.getWidth() - Metrics.baseScale * 51.0F, compositeTest.getHeight() / 2.0F);
        compositeTest.addActor(sideImage4);

        // Rotating by +90 swings the square to the left of its position, so placing it at (arc, 0)
        // covers the bottom-left corner. Likewise arcImage4, turned 180 from (width, arc), covers
        // the bottom-right corner.
        Image arcImage3 = new Image(this.skin, "road_arc");
        arcImage3.setSize(arcSize, arcSize);
        arcImage3.setRotation(90.0F);
        arcImage3.setPosition(arcImage3.getWidth(), 0.0F);
        compositeTest.addActor(arcImage3);

        Image straightImage2 = new Image(this.skin, "road_top_bottom_part");
        straightImage2.setSize(42.0F * Metrics.baseScale, Metrics.baseScale * 51.0F);
        straightImage2.setPosition(arcImage3.getWidth(), 0.0F);
        compositeTest.addActor(straightImage2);

        Image arcImage4 = new Image(this.skin, "road_arc");
        arcImage4.setRotation(-180.0F);
        arcImage4.setSize(arcSize, arcSize);
        arcImage4.setPosition(compositeTest.getWidth(), arcImage4.getHeight());
        compositeTest.addActor(arcImage4);
        // The 39-unit flag is centred in the right 51-unit strip at mid height: at scale 1, x =
        // 388 - 51 + (25.5 - 19.5) = 343 and y = 311 - 19.5. The centred origin set afterwards is
        // computed from this size, so setSize must stay before setOrigin.
        this.finishFlag = new Image(this.skin, "road_finish");
        this.finishFlag.setSize(39.0F * Metrics.baseScale, 39.0F * Metrics.baseScale);
        this.finishFlag.setPosition(
                compositeTest.getWidth() - Metrics.baseScale * 51.0f + (Metrics.baseScale * 51.0f / 2.0f - this.finishFlag.getWidth() / 2.0f),
                compositeTest.getHeight() / 2.0f - this.finishFlag.getHeight() / 2.0f
        );
        compositeTest.addActor(this.finishFlag);
        // A centred origin makes the pulse in bumpCoinsLabel scale the flag about its middle.
        this.finishFlag.setOrigin(Align.center);

        // Added right after the boost effect, so the road draws above it and below the clouds and
        // the overlay.
        this.addActor(compositeTest);
    }

    /**
     * Seven clouds sit at fixed scaled offsets inside a zero-size group at the screen origin. The
     * negative x values leave some clouds partly past the left edge.
     */
    private void buildClouds() {
        this.cloudLayer = new Group();
        this.cloudLayer.setPosition(0.0F, 0.0F);
        this.cloudLayer.setSize(0.0F, 0.0F);

        Image smallCloud1 = new Image(this.skin, "cloud_small");
        smallCloud1.setSize(81.0F * Metrics.baseScale, Metrics.baseScale * 52.0F);
        smallCloud1.setPosition(-35.0F * Metrics.baseScale, 174.0F * Metrics.baseScale);
        this.cloudLayer.addActor(smallCloud1);

        Image smallCloud2 = new Image(this.skin, "cloud_small");
        smallCloud2.setSize(81.0F * Metrics.baseScale, Metrics.baseScale * 52.0F);
        smallCloud2.setPosition(383.0F * Metrics.baseScale, 687.0F * Metrics.baseScale);
        this.cloudLayer.addActor(smallCloud2);

        Image mediumCloud1 = new Image(this.skin, "cloud_medium");
        mediumCloud1.setSize(87.0F * Metrics.baseScale, Metrics.baseScale * 56.0F);
        mediumCloud1.setPosition(-57.0F * Metrics.baseScale, 572.0F * Metrics.baseScale);
        this.cloudLayer.addActor(mediumCloud1);

        Image mediumCloud2 = new Image(this.skin, "cloud_medium");
        mediumCloud2.setSize(87.0F * Metrics.baseScale, Metrics.baseScale * 56.0F);
        mediumCloud2.setPosition(443.0F * Metrics.baseScale, 236.0F * Metrics.baseScale);
        this.cloudLayer.addActor(mediumCloud2);

        Image bigCloud1 = new Image(this.skin, "cloud_big");
        bigCloud1.setSize(Metrics.baseScale * 112.0F, Metrics.baseScale * 69.0F);
        bigCloud1.setPosition(446.0F * Metrics.baseScale, 726.0F * Metrics.baseScale);
        this.cloudLayer.addActor(bigCloud1);

        Image bigCloud2 = new Image(this.skin, "cloud_big");
        bigCloud2.setSize(Metrics.baseScale * 112.0F, Metrics.baseScale * 69.0F);
        bigCloud2.setPosition(457.0F * Metrics.baseScale, 472.0F * Metrics.baseScale);
        this.cloudLayer.addActor(bigCloud2);

        Image bigCloud3 = new Image(this.skin, "cloud_big");
        bigCloud3.setSize(Metrics.baseScale * 112.0F, Metrics.baseScale * 69.0F);
        bigCloud3.setPosition(-20.0F * Metrics.baseScale, 690.0F * Metrics.baseScale);
        this.cloudLayer.addActor(bigCloud3);

        this.addActor(this.cloudLayer);
    }

    /**
     * Adds the top level bar with its icon and number, then a centred group holding the coin
     * count, the income and the add-car and shop buttons, then the 2x and remove buttons. Last it
     * registers screen events and opens the side menu.
     */
    public void buildHud(ParkingLot parkingLot) {
        Table table = new Table(this.skin);
        table.pad(0.0f);
        table.background("level_bar_background");
        // The bar is centred horizontally, with its bottom edge 45 scaled units below the top of
        // the screen.
        table.setSize(192.0f * Metrics.baseScale, 26.0f * Metrics.baseScale);
        table.setPosition(
                (Metrics.screenWidth / 2.0f) - (table.getWidth() / 2.0f),
                Metrics.screenHeight - 45.0f * Metrics.baseScale
        );
        this.levelBarFill = new Image(this.skin, "level_bar_fill");
        // The fill starts with zero width. animateProgressBar later sets its width directly, up to
        // 188 scaled units at 100 percent.
        table.add(this.levelBarFill)
                .size(Metrics.baseScale * 0.0f, 22.0f * Metrics.baseScale)
                .expand()
                .left()
                .padLeft(Metrics.baseScale * 2.0f);

        Image levelIcon = new Image(this.skin, "level_number_icon");
        levelIcon.setSize(Metrics.baseScale * 49.0f, 55.0f * Metrics.baseScale);
        // Subtracting half the icon width centres the icon on the bar's left end, and the y terms
        // centre it vertically on the bar.
        levelIcon.setPosition(
                Metrics.screenWidth / 2.0f - table.getWidth() / 2.0f - levelIcon.getWidth() / 2.0f,
                Metrics.screenHeight - 45.0f * Metrics.baseScale + table.getHeight() / 2.0f - levelIcon.getHeight() / 2.0f
        );

        this.levelLabel = new ShaderLabel("0", this.skin, "VerdanaBoldItalic100", "WHITE");
        this.levelLabel.setColor(this.skin.getColor("TEXT_BROWN_COLOR"));
        this.levelLabel.setFontScale(0.27f * Metrics.baseScale);
        this.levelLabel.setAlignment(Align.center);
        this.levelLabel.setSize(Metrics.baseScale * 49.0f, 55.0f * Metrics.baseScale);
        // The number uses the icon's box, raised by 3 scaled units.
        this.levelLabel.setPosition(
                Metrics.screenWidth / 2.0f - table.getWidth() / 2.0f - levelIcon.getWidth() / 2.0f,
                Metrics.screenHeight - 45.0f * Metrics.baseScale + table.getHeight() / 2.0f - levelIcon.getHeight() / 2.0f + 3.0f * Metrics.baseScale
        );

        // Added in this order so the icon draws over the bar's left end and the number draws over
        // the icon.
        this.addActor(table);
        this.addActor(levelIcon);
        this.addActor(this.levelLabel);

        // A zero-size group anchored at the screen centre plus margin, so every child position
        // below is an offset from that point.
        Group group = new Group();
        group.setPosition(Metrics.centerX, Metrics.centerY + CarData.margin);
        group.setSize(0.0f, 0.0f);

        Image coinIcon = new Image(this.skin, "coin");
        coinIcon.setSize(Metrics.baseScale * 49.0f, Metrics.baseScale * 49.0f);
        coinIcon.setPosition(-87.0f * Metrics.baseScale, 186.0f * Metrics.baseScale);

        this.coinsLabel = new ShaderLabel("0", this.skin, "VerdanaBoldItalic100", "WHITE");
        this.coinsLabel.setColor(this.skin.getColor("TEXT_BLUE_COLOR"));
        this.coinsLabel.setFontScale(0.33f * Metrics.baseScale);
        this.coinsLabel.setSize(Metrics.screenWidth / 2.0f, Metrics.baseScale * 30.0f);
        // The label is half a screen wide and its centre sits 30 scaled units right of the anchor,
        // so the centred text stays to the right of the coin icon at x -87 to -38.
        this.coinsLabel.setPosition(
                -this.coinsLabel.getWidth() / 2.0f + Metrics.baseScale * 30.0f,
                200.0f * Metrics.baseScale
        );
        this.coinsLabel.setAlignment(Align.center);

        this.incomeLabel = new ShaderLabel("0", this.skin, "VerdanaBoldItalic100", "WHITE");
        this.incomeLabel.setColor(this.skin.getColor("TEXT_BLUE_COLOR"));
        this.incomeLabel.setFontScale(0.17f * Metrics.baseScale);
        this.incomeLabel.setSize(Metrics.screenWidth / 2.0f, 15.0f * Metrics.baseScale);
        this.incomeLabel.setPosition(
                -this.incomeLabel.getWidth() / 2.0f + Metrics.baseScale * 30.0f,
                178.0f * Metrics.baseScale
        );
        this.incomeLabel.setAlignment(Align.center);

        // The text starts empty and is set later: in onShow from the first sorted aircraft value,
        // and in CarClickListener from each purchase result.
        this.addCarButton = new TextLabelButton("", 0.21f, Align.bottom, this.skin, "add_new");
        this.addCarButton.addListener(new CarClickListener(this));
        this.addCarButton.setPressScale(0.9F);
        this.addCarButton.setSize(140.0f * Metrics.baseScale, 52.0f * Metrics.baseScale);
        this.addCarButton.setPosition(-107.0f * Metrics.baseScale, -223.0f * Metrics.baseScale);
        this.addCarButton.setPadding(42.0f * Metrics.baseScale, TextLabelButton.Side.LEFT);
        this.addCarButton.setPadding(6.0f * Metrics.baseScale, TextLabelButton.Side.RIGHT);
        this.addCarButton.setPadding(5.0f * Metrics.baseScale, TextLabelButton.Side.BOTTOM);

        ScalingImageButton shopButton = new ScalingImageButton(this.skin, "shop");
        shopButton.addListener(new ShopClickListener(this));
        shopButton.setPressScale(0.9F);
        shopButton.setSize(66.0f * Metrics.baseScale, 52.0f * Metrics.baseScale);
        shopButton.setPosition(43.0f * Metrics.baseScale, -223.0f * Metrics.baseScale);

        group.addActor(coinIcon);
        group.addActor(this.coinsLabel);
        group.addActor(this.incomeLabel);
        group.addActor(this.addCarButton);
        group.addActor(shopButton);

        this.addActor(group);

        // Nothing here sets the 2x button's disabled state; VideoAdCheckTask sets it each time the
        // timer fires.
        this.doubleButton = new ScalingImageButton(this.skin, "2x");
        this.doubleButton.addListener(new DoubleSpeedClickListener(this));
        this.doubleButton.setPressScale(0.9F);
        this.doubleButton.setSize(54.0f * Metrics.baseScale, 54.0f * Metrics.baseScale);
        this.doubleButton.setPosition(10.0f * Metrics.baseScale, 106.0f * Metrics.baseScale);

        // The remove button gets no listener here. It and the overlay are handed to the parking
        // lot as its special areas.
        ScalingImageButton removeButton = new ScalingImageButton(this.skin, "remove");
        removeButton.setSize(38.0f * Metrics.baseScale, 44.0f * Metrics.baseScale);
        removeButton.setPosition(Metrics.screenWidth - Metrics.baseScale * 49.0f, 107.0f * Metrics.baseScale);

        parkingLot.setSpecialAreas(this.whiteOverlay, removeButton);

        this.addActor(this.doubleButton);
        this.addActor(removeButton);
        // Event registration and the side menu run last, once every HUD widget exists.
        this.postScreenEvents();
        EventBus.getInstance().showPopup(SideMenu.class);
    }

    /**
     * Registers this screen with the event bus, then fires each of the seven event types once, in
     * this fixed order.
     */
    private void postScreenEvents() {
        EventBus.getInstance().register(this);
        EventBus.getInstance().fire(EventType.SHOP);
        EventBus.getInstance().fire(EventType.SIDE);
        EventBus.getInstance().fire(EventType.CAR);
        EventBus.getInstance().fire(EventType.LEVEL);
        EventBus.getInstance().fire(EventType.OFFLINE_EARNINGS);
        EventBus.getInstance().fire(EventType.VIDEO_AD);
        EventBus.getInstance().fire(EventType.TOAST);
    }

    /**
     * Puts the given string on the add-car button as it is, whatever its content.
     */
    public void setButtonText(String carId) {
        this.addCarButton.setText(carId);
    }

    /**
     * Writes "current/max". The font shrinks only when max is 10: to 0.16 scaled, or to 0.14 once
     * the count also reaches 10 ("10/10" has five characters against three in "2/8"). For any
     * other maximum this method leaves the scale as it was.
     */
    public void setCounterText(int currentCount, int maxCount) {
        this.counterLabel.setText(currentCount + "/" + maxCount);
        if (maxCount == 10) {
            this.counterLabel.setFontScale(0.16F * Metrics.baseScale);
            if (currentCount == 10) {
                this.counterLabel.setFontScale(0.14F * Metrics.baseScale);
            }
        }
    }

    /**
     * Refreshes the coin text without animation. The cast to long drops any fractional part of the
     * money before formatting.
     */
    public void updateCoinsLabel() {
        this.coinsLabel.setText(CarData.formatWithCommas((long) this.controller.getMoney()));
    }

    /**
     * Does the same text refresh as updateCoinsLabel, plus a 0.2 s pulse of the finish flag (up to
     * 1.5 in 0.1 s, back in 0.1 s). It also plays a coin sound and sets the flag that starts the
     * label pulse in animateCoinsLabel.
     */
    public void bumpCoinsLabel() {
        this.coinsLabel.setText(CarData.formatWithCommas((long) this.controller.getMoney()));
        this.finishFlag.addAction(
                Actions.sequence(
                        Actions.scaleTo(1.5F, 1.5F, 0.1F),
                        Actions.scaleTo(1.0F, 1.0F, 0.1F)
                )
        );
        // Setting this again mid-pulse does not reset coinsAnimTimer, so the running pulse
        // continues to its original end.
        this.coinsAnimating = true;
        SoundEffects.playCoins();
    }

    public void setLevel(int level, boolean announce) {
        this.levelLabel.setText(Integer.toString(level));
        // With announce false, only the label changes; with announce true, the level is also pushed
        // to the event bus.
        if (announce) {
            EventBus.getInstance().update(EventType.LEVEL, level);
        }
    }

    /**
     * Starts a 0.25 s bar animation toward target. A target below the current start, such as 20
     * after 80, resets the start to 0, so the bar grows from empty to 20. progressTimer is not
     * reset, so a call made during a running animation still ends at the original time.
     */
    public void setProgressTarget(float target) {
        this.progressAnimating = true;
        this.progressTarget = target;
        if (target < this.progressStart) {
            this.progressStart = 0.0F;
        }
    }

    // Grows the level bar from progressStart to progressTarget (percent) over 0.25 s
    private void animateProgressBar(float delta) {
        if (this.progressAnimating) {
            this.progressTimer += delta;
            if (progressTimer <= 0.25F) {
                // timer * 4 goes from 0 to 1 across 0.25 s, so the fill moves linearly from start
                // to target percent, and 188 is the width at 100 percent. Example: start 20,
                // target 60 and timer 0.125 give 40 percent, which is 75.2 units at scale 1.
                levelBarFill.setWidth(((progressTarget - progressStart) * progressTimer * 4.0F + progressStart) / 100.0F * 188.0F * Metrics.baseScale);
            } else {
                // On finishing, the width snaps to the exact target, and the target becomes the
                // start for the next call.
                this.progressAnimating = false;
                this.progressTimer = 0.0F;
                this.progressStart = this.progressTarget;
                levelBarFill.setWidth(progressTarget / 100.0F * 188.0F * Metrics.baseScale);
            }
        }
    }

    public void setIncomePerSecond(int income) {
        this.incomeLabel.setText(CarData.formatWithCommas(income) + "/sec");
    }

    /**
     * Pushes the car name to the event bus under the CAR event type.
     */
    public void showNewCar(String carName) {
        EventBus.getInstance().update(EventType.CAR, carName);
    }

    /**
     * Pulses the coin label over 0.25 s. sinDeg(720 t) covers 0 to 180 degrees, rising from 0 to 1
     * at t = 0.125 and falling back to 0. The font scale peaks at 0.40 scaled, and the colour goes
     * from black to 0.75 grey and back. Afterwards the skin colour and the 0.33 scale are
     * restored.
     */
    private void animateCoinsLabel(float delta) {
        if (this.coinsAnimating) {
            this.coinsAnimTimer += delta;
            if (coinsAnimTimer <= 0.25F) {
                float colorFactor = MathUtils.sinDeg(720.0F * coinsAnimTimer);
                coinsLabel.setFontScale((0.07F * colorFactor + 0.33F) * Metrics.baseScale);
                coinsLabel.setColor(new Color(colorFactor * 0.75F, colorFactor * 0.75F, colorFactor * 0.75F, 1.0F));
            } else {
                this.coinsAnimating = false;
                coinsLabel.setColor(this.skin.getColor("TEXT_BLUE_COLOR"));
                coinsLabel.setFontScale(Metrics.baseScale * 0.33F);
                this.coinsAnimTimer = 0.0F;
            }
        }
    }

    /**
     * Builds ten popup groups on a layer with touch disabled, so neither the layer nor any popup
     * ever receives taps.
     */
    private void buildPopups() {
        this.popupLayer = new Group();
        this.popupLayer.setTouchable(Touchable.disabled);
        this.popupLayer.setSize(Metrics.screenWidth, Metrics.screenHeight);
        this.popupLayer.setPosition(0.0F, 0.0F);
        this.addActor(this.popupLayer);

        for (int i = 0; i < 10; i++) {
            Group popup = new Group();
            popup.setSize(0.0F, 0.0F);

            // The initial text is overwritten in showCoinPopup. The label must be added before the
            // coin, because showCoinPopup reads it as the group's first child.
            ShaderLabel popupLabel = new ShaderLabel("555", this.skin, "VerdanaBoldItalic100", "BLACK");
            popupLabel.setSize(50.0F * Metrics.baseScale, Metrics.baseScale * 20.0F);
            popupLabel.setPosition(10.0F * Metrics.baseScale, 0.0F);
            // Left-aligned, so the number grows rightwards from beside the coin.
            popupLabel.setAlignment(Align.left);
            popupLabel.setFontScale(0.2F * Metrics.baseScale);
            // The group first rests at centerX + 168.5 and centerY + 45 scaled, each less half the
            // label size. showCoinPopup moves it back to centerY + 15 after each use.
            popup.setPosition(
                    Metrics.centerX + 168.5F * Metrics.baseScale - popupLabel.getWidth() / 2.0F,
                    Metrics.centerY + 45.0F * Metrics.baseScale - popupLabel.getHeight() / 2.0F
            );
            // A zero-length fade makes the group transparent on its first act, until showCoinPopup
            // fades it in.
            popup.addAction(Actions.fadeOut(0.0F));
            popup.addActor(popupLabel);

            Image coinImage = new Image(this.skin, "coin_small");
            coinImage.setSize(Metrics.baseScale * 20.0F, Metrics.baseScale * 20.0F);
            // The 20-unit coin spans x -10 to 10 in the group and ends where the label starts, at
            // 10.
            coinImage.setPosition(-10.0F * Metrics.baseScale, 0.0F);
            popup.addActor(coinImage);

            this.popupLayer.addActor(popup);
            this.popups.add(popup);
        }
    }

    /**
     * Starts a coin burst beside the popup, then reuses the next pooled group. The group shows at
     * once and fades out over 0.8 s while rising to centerY + 115, then jumps back to centerY +
     * 15. Because only five groups are cycled, a sixth call within 0.8 s adds actions to a group
     * whose earlier ones are still running.
     */
    public void showCoinPopup(int value) {
        this.coinsStarsEffect.start("coins", Metrics.centerX + Metrics.baseScale * 168.5F, Metrics.centerY + Metrics.baseScale * 15.0F);
        Group popup = this.popups.get(popupIndex);
        // The cast holds only while the label stays the first child added in buildPopups.
        ShaderLabel popupLabel = (ShaderLabel) popup.getChildren().first();
        popupLabel.setText("+" + Integer.toString(value));
        popup.addAction(Actions.fadeIn(0.0F));
        popup.addAction(
                Actions.sequence(
                        Actions.parallel(
                                Actions.fadeOut(0.8F, Interpolation.linear),
                                Actions.moveTo(
                                        Metrics.centerX + Metrics.baseScale * 168.5F - popupLabel.getWidth() / 2.0F,
                                        Metrics.centerY + 115.0F * Metrics.baseScale - popupLabel.getHeight() / 2.0F,
                                        0.8F,
                                        Interpolation.pow3
                                )
                        ),
                        Actions.moveTo(
                                Metrics.centerX + Metrics.baseScale * 168.5F - popupLabel.getWidth() / 2.0F,
                                Metrics.centerY + Metrics.baseScale * 15.0F - popupLabel.getHeight() / 2.0F
                        )
                )
        );
        // Only the first five popup groups are cycled through
        this.popupIndex++;
        if (this.popupIndex == 5) {
            this.popupIndex = 0;
        }
    }

    /**
     * super.update runs first, then the three frame-timed animations, each of which does nothing
     * unless its flag is set.
     */
    @Override
    public void update(float delta) {
        super.update(delta);
        this.animateCoinsLabel(delta);
        this.animateProgressBar(delta);
        this.updateEffectTimer(delta);

        // MenuController.instance may first appear after this screen starts, so it is checked
        // every frame but enabled only once, through platformEnabled.
        if (MenuController.instance != null && !this.platformEnabled) {
            MenuController.instance.setEnabled(true);
            this.platformEnabled = true;
        }
    }

    /**
     * Does nothing when no MenuController instance exists.
     */
    public void showVideoAd() {
        if (MenuController.instance != null) {
            MenuController.instance.showVideoAd();
        }
    }

    /**
     * Hides the speed-boost dialog and starts the boost coin effect at the top-left point (0,
     * screenHeight). It then doubles speed through the controller and opens the ten-second window.
     * effectTimer is not reset, so a second call inside the window keeps the window's original
     * end.
     */
    @Override
    public void onComplete() {
        EventBus.getInstance().hidePopup(SpeedBoostDialog.class);
        this.coinsEffect.setVisible(true);
        this.coinsEffect.start("coins_02", 0.0F, Metrics.screenHeight);
        this.controller.doubleSpeed();
        this.effectActive = true;
    }

    /**
     * Once more than 10 s have passed, the effect is hidden and the window closes. Only the
     * effect's visibility is undone here; nothing here calls the controller.
     */
    private void updateEffectTimer(float delta) {
        if (this.effectActive) {
            this.effectTimer += delta;
            if (this.effectTimer > 10.0F) {
                this.effectTimer = 0.0F;
                this.effectActive = false;
                this.coinsEffect.setVisible(false);
            }
        }
    }

    /**
     * Ticks the controller once per fixed step, separately from the frame-delta animations in
     * update.
     */
    @Override
    protected void fixedUpdate(float deltaTime) {
        this.controller.tick();
    }

    /**
     * Prints a marker line to standard output, then hands saving to the controller.
     */
    @Override
    public void save() {
        System.out.println("SAVE");
        this.controller.save();
    }
}
