/*
 * One parking space: draws the bay background plus hover, merge-outline and return-icon overlays,
 * and hosts a CarView child that shows the parked car. placeCar sets the slot's screen bounds from
 * a layout pose and must run before it draws, since draw skips until a pose is set; showCarView,
 * swapCar, mergeCar and dropAt then change the car image around the slot center. The drag flags
 * hovered, mergeTarget and swapping are public and set by ParkingLot during drop checks. Touches
 * go to a SlotTouchListener and the return icon, both sharing the delegate and the drop icon.
 */
package com.midenor.aircraft.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.model.path.Vec3;
import com.game.core.Metrics;
import com.game.core.Assets;

public class ParkingSlot extends Group {
    public DropResult dropInfo;
    public boolean occupied;
    public CarView carView;
    public boolean swapping;
    public boolean carAttached;
    public boolean hovered;
    public boolean mergeTarget;
    public int slotIndex;
    private TextureRegion parkingRegion;
    private TextureRegion sameRegion;
    private TextureRegion selectedRegion;
    private TextureRegion returnRegion;
    private Vec3 carData;
    int frame;
    float carWidth;
    private float carHeight;
    ReturnIcon returnIcon;
    private FloatingIcon dropArea;
    private ParkingDelegate delegate;
    private float spinTime;

    public ParkingSlot(ParkingDelegate delegate, int slotIndex, FloatingIcon dropArea) {
        this.delegate = delegate;
        this.slotIndex = slotIndex;
        this.dropArea = dropArea;
        parkingRegion = Assets.atlas.findRegion("parking");
        sameRegion = Assets.atlas.findRegion("parking_the_same");
        selectedRegion = Assets.atlas.findRegion("parking_selected");
        returnRegion = Assets.atlas.findRegion("icon_return_car");
        carView = new CarView(delegate);
        returnIcon = new ReturnIcon(this, delegate);
        addListener(new SlotTouchListener(this, delegate, dropArea, slotIndex));
    }

    final boolean holdsCar(String actionName) {
        // True only when a drop result is stored and its action equals the given name.
        return dropInfo != null && dropInfo.action.equals(actionName);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (carData == null || parkingRegion == null) {
            return;
        }
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a);
        // Bay art covers 67.2% of the height starting 16.4% up; the hover overlay uses a slightly
        // shorter band starting at 20.4%.
        batch.draw(parkingRegion, getX(), getY() + getHeight() * 0.164f, getWidth(), getHeight() * 0.672f);
        if (hovered) {
            batch.draw(selectedRegion, getX(), getY() + getHeight() * 0.204f, getWidth(), getHeight() * 0.632f);
        }
        if (mergeTarget) {
            // Pulsing outline around slots holding the dragged car's model
            spinTime += Gdx.graphics.getDeltaTime();
            // The offset swings up to ±3 base units, two cycles per second at 720°/s; at spinTime
            // 0.125 s it peaks at 3 units.
            float offset = 3f * MathUtils.sinDeg(spinTime * 720f) * Metrics.baseScale;
            // The outline is the bay grown by 10 units each side horizontally and 6 vertically,
            // plus the offset, with the vertical part scaled by 0.58.
            batch.draw(
                    sameRegion,
                    getX() - 10f * Metrics.baseScale - offset,
                    getY() + getHeight() * 0.164f - 6f * Metrics.baseScale - offset * 0.58f,
                    getWidth() + 20f * Metrics.baseScale + 2f * offset,
                    getHeight() * 0.672f + 12f * Metrics.baseScale + offset * 2f * 0.58f
            );
        } else {
            // Resetting makes each new outline start its pulse from zero.
            spinTime = 0f;
        }
        if (carView != null && carView.highlighted) {
            // Highlighted cars show a return icon in the bay's right fifth, 20% of the slot size
            // on each axis.
            batch.draw(returnRegion, getX() + getWidth() * 4f / 5f, getY() + getHeight() * 0.164f, getWidth() * 0.2f, getHeight() * 0.2f);
        }
        batch.setColor(color.r, color.g, color.b, color.a);
        super.draw(batch, parentAlpha);
    }

    public void placeCar(Vec3 data, float size, float yOffset) {
        carData = data;
        carWidth = size;
        carHeight = yOffset;
        // Uses 5 base units per layout unit from the screen center, with CarData.padding added
        // vertically; e.g. x = 10, baseScale 2, size 60 on an 800-wide screen gives 400 + 100 - 60
        // = 440.
        setPosition(
                Metrics.screenWidth / 2 + data.x * Metrics.baseScale * 5f - Metrics.baseScale * size / 2,
                Metrics.screenHeight / 2 + data.y * Metrics.baseScale * 5f - Metrics.baseScale * yOffset / 2 + CarData.padding
        );
        setSize(Metrics.baseScale * size, Metrics.baseScale * yOffset);
        setOrigin(getWidth() / 2, getHeight() / 2);
        returnIcon.resize(size);
        // Only a view holding a car is laid out again at the new size.
        if (!carView.carState.equals("remove")) {
            carView.layout(size, getOriginX(), getOriginY());
        }
    }

    public void showCarView(String carState) {
        // "present" keeps the view's current image and only makes sure it is attached.
        if (!carState.equals("present")) {
            carView.setCar(carState, carWidth, getOriginX(), getOriginY());
        }
        // The view is added as a child only while carAttached is false.
        if (!carAttached) {
            addActor(carView);
        }
    }

    public void arriveCar(String carState) {
        showCarView(carState);
        carView.pulse();
    }

    public void clearCar() {
        carView.clearState();
        removeActor(carView);
    }

    public void activate() {
        addActor(returnIcon);
        // Marks the slot occupied, which ParkingLot uses to refuse moves and drop targets, then
        // slides the return icon into place.
        occupied = true;
        returnIcon.slideHome();
    }

    public void deactivate() {
        removeActor(returnIcon);
        frame = 0;
        returnIcon.reset();
    }

    public void selectCar() {
        swapping = false;
        carView.select();
    }

    void recallCar(int slotIndex) {
        moveIconToCar(slotIndex);
    }

    private void moveIconToCar(int slotIndex) {
        // Gets the car's world pose from the delegate and places the drop icon so its center sits
        // at the matching screen point, using CarData.scale as CarTile does.
        Vec3 cursorPos = cursorPosition(delegate.recallCar(slotIndex));
        dropArea.setPosition(cursorPos.x, cursorPos.y);
    }

    private Vec3 cursorPosition(Vec3 pose) {
        return new Vec3(
                Metrics.screenWidth / 2 + pose.x * CarData.scale - dropArea.getWidth() / 2,
                Metrics.screenHeight / 2 + pose.y * CarData.scale - dropArea.getHeight() / 2
        );
    }

    public void dropAt(float x, float y) {
        // The slot's car dims while the icon, showing its state at the slot's width, flies from
        // (x, y) to the slot center; FlyEndCallback then resets the view.
        carView.dim();
        dropArea.showAt(carView.carState, carWidth, x, y);
        dropArea.flyTo(getX() + getOriginX(), getY() + getOriginY(), carView, delegate);
    }

    public void swapCar(String name) {
        carView.dim();
        // Previews the incoming car without changing carState, and sets swapping so a later check
        // can undo it.
        carView.setCarAt(name, carWidth, getOriginX(), getOriginY());
        swapping = true;
    }

    public void mergeCar() {
        carView.reset();
        // Undoes swapCar by drawing the unchanged carState again at full opacity and scale.
        carView.setCarAt(carView.carState, carWidth, getOriginX(), getOriginY());
        swapping = false;
    }
}
