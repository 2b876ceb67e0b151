/*
 * Runs one save game. It loads a SaveState from Storage, copies slot changes onto the Scene, and
 * moves racers between the parking slots and the Hangar that runs them on the road, which the Flow
 * listener draws. setUi and setListener must both be called before load, because load hands the
 * listener to a new Hangar and refreshStats draws slots on the ui at once. Scene callbacks change
 * SaveState first and redraw only when that change succeeded. tick drives the hangar and the timed
 * box drops, and HudPresenter is refreshed after income, level or road count changes.
 */
package com.midenor.aircraft.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.TimeUtils;
import com.midenor.aircraft.model.path.Vec3;
import com.midenor.aircraft.model.car.Racer;
import com.midenor.aircraft.model.record.CarRecord;
import com.midenor.aircraft.control.Flow;
import com.midenor.aircraft.control.Scene;
import com.midenor.aircraft.carconfig.CarData;
import com.midenor.aircraft.carconfig.HudPresenter;
import com.game.core.SoundEffects;
import com.game.storage.Storage;
import com.game.ui.popup.ShopPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

public class GameController implements ShopPopup.ShopProvider<CarRecord>, Scene.Listener
{
    /**
     * Seconds that timer must reach before the next box drops; starts at 30 and grows by 30 after
     * each drop.
     */
    private float nextEvent;
    /**
     * Seconds added up from frame deltas since the last box drop.
     */
    private float timer;

    private Scene ui;
    private Flow listener;
    private Hangar hangar;

    private Random random;
    private Storage storage;
    private String saveName;
    /**
     * Amount credited by applyOfflineEarnings on the last load, 0 when income was zero.
     */
    private int offlineEarnings;
    private SaveState state;

    public GameController(){
        // The first box appears after 30 seconds.
        nextEvent = 30;
    }
    public void load(String name, Storage storage){

        this.saveName = name;
        this.storage = storage;
        this.random = new Random();
        this.hangar = new Hangar();
        this.hangar.setListener(listener);
        this.listener.setHangar(hangar);

        // A null result starts a fresh game instead: three empty slots at level 1 with no money.
        state = (SaveState) storage.load(name+ ".md5");
        if(state != null){
            refreshStats();
            // Aircraft that were active when the game was saved are sent out again
            for(Integer id: state.slots.keySet()){
                // finished is set by Hangar.addAircraft and cleared by removeAircraft, so it marks
                // racers that were on the road when saved; re-sending them puts them into the new,
                // empty Hangar.
                if(getAircraft(id) != null && getAircraft(id).finished){
                    sendAircraft(getAircraft(id));
                }
            }
            // Runs after the re-send so getIncome sums the rates of the racers now back on the
            // road; before it the hangar is empty and income would be 0.
            this.applyOfflineEarnings();
        }else{
            state = new SaveState();
            state.reset();
            refreshStats();
        }


    }

    private void refreshStats(){
        state.queue.ensureDefaults();
        ui.addSlots(state.slots.size());
        ui.showCars(state.getAircrafts());
        ui.showBoxes(state.getBoxes());

        listener.setLevel(state.level);
        // Road capacity is level + 1, capped at 10: level 3 allows 4 racers, level 12 allows 10.
        int capacity = state.level + 1;
        if(capacity > 10) capacity = 10;
        hangar.capacity = capacity;
    }

    public void save(){
        // The timestamp is written before storing so the next load can measure time away.
        this.stampSaveTime();
        storage.save(saveName + ".md5", state);
    }
    public void setUi(Scene ui){
        this.ui = ui;
    }

    public String purchase(String name){

        String upgradeText;

        double cost = state.queue.checkValue(name, state.money);
        // A result of -1 means the price is above the money held; nothing is charged or placed.
        if(cost == -1){

            upgradeText = "NOT ENOUGH MONEY";

        }else{

            int slot = state.findEmptySlot();
            // findEmptySlot returns 0 when no slot is free, and then nothing is charged.
            if(slot != 0){
                // The price is charged through HudPresenter as negative coins, truncated to int.
                HudPresenter.instance.addCoins((int)-cost);

                state.queue.upgrade(name);

                state.buyAndPlace(slot, name);

                ui.showCar(slot, name);

                // Returns the record's value read after upgrade, formatted for display.
                upgradeText = CarData.formatCompactNumber(state.queue.getValue(name));

            }else{

                upgradeText = "NOT ENOUGH PARKINGS";
            }
        }
        return upgradeText;
    }

    public void setListener( Flow listener){
        this.listener = listener;
    }

    public boolean placeAircraftAt(int index, String name)
    {
        if(state.buyAndPlace(index, name)){
            ui.showCar(index, name);
            return true;
        }
        return false;
    }

    public boolean placeMergedAircraftAt(int index, String name)
    {
        if(state.buyAndPlace(index, name)){
            ui.showMergedCar(index, name);
            return true;
        }
        return false;
    }

    public boolean addBox(int index)
    {
        if(state.addBox(index)){
            ui.showBox(index);
            return true;
        }
        return false;
    }

    public Racer getAircraft(int index)
    {
        return  state.getAircraft(index);
    }

    public String getAircraftName(int index)
    {
        return  state.getAircraft(index).carName;
    }

    public boolean sendAircraft( Racer car)
    {
        // The hangar refuses a racer when it is full or already holds that racer; only an accepted
        // racer is spawned and drawn.
        if (car != null && hangar.addAircraft(car)){
            listener.spawnCar(car.carName, car.count, car.id);
            ui.selectSlot(car.id);
            HudPresenter.instance.showIncome();
            HudPresenter.instance.showRoadCount();
            return true;
        }
        return false;
    }

    public boolean sendAircraft( Racer car, float offsetY)
    {
        // Unlike the one-argument form, this lets the hangar start the racer at offsetY when that
        // lies below the default offset.
        if (hangar.addAircraftWithPenalty(car, offsetY)){
            listener.spawnCar(car.carName, car.count, car.id);
            ui.selectSlot(car.id);
            HudPresenter.instance.showIncome();
            HudPresenter.instance.showRoadCount();
            return true;
        }
        return false;
    }

    public boolean addSlot()
    {
        if (!state.addSlot())
        {
            return false;
        }
        // The new slot's key equals the slot count after adding, since slots are numbered from 1.
        ui.addSlot(state.slots.size(), state.slots.size());
        return true;
    }

    public ArrayList<CarRecord> getSortedAircrafts()
    {
        Object[] aircraftsNames = state.queue.records.values().toArray();
        ArrayList<CarRecord> aircrafts = new ArrayList<CarRecord>();
        for (Object name : aircraftsNames)
        {
            aircrafts.add((CarRecord)name);
        }
        Collections.sort(aircrafts, new PlaneComparator(this));

        return aircrafts;
    }

    public void tick()
    {
        // Moves the planes on the road one fixed step.
        hangar.update();

        timer += Gdx.graphics.getDeltaTime();

        // A box appears in a free slot; the wait grows by 30 seconds each time
        if(timer > nextEvent){
            timer = 0;
            // Waits grow: the first box comes at 30 s, the next 60 s later, then 90 s.
            nextEvent+= 30;

            int slot = state.findEmptySlot();
            // With every slot full the slot is 0, which is not a slot key, so addBox does nothing;
            // the drop is lost while the wait still grows.
            this.addBox(slot);

        }
    }

    public int getIncome()
    {
        return (int)hangar.getTotalRate();
    }

    public void addMoney(int value)
    {
        // A sum at or above 10^18 is dropped whole rather than clamped.
        if(state.money + value < 1000000000000000000D)
            state.money += value;
    }

    public double getMoney()
    {
        return state.money;
    }

    public int getLevel(){
        return state.level;
    }

    public int getQueueSize(){
        return hangar.size();
    }

    public int getMaxQueue(){
        return hangar.capacity;
    }
    public float getProgress(){
        return state.progress;
    }
    public int getOfflineEarnings(){
        return offlineEarnings;
    }



    @Override
    public ArrayList<CarRecord> getItems() {

        return this.getSortedAircrafts();
    }

    @Override
    public String buy(String id)
    {
        return this.purchase(id);
    }

    @Override
    public void onMergeCars(int prev, int index, String id) {
        // Both source slots are cleared first, so index is empty and buyAndPlace accepts the
        // merged car there.
        onDeleteCar(prev);
        onDeleteCar(index);

        this.placeMergedAircraftAt(index, id);
        this.addProgress(id);
    }

    private void addProgress(String id){
        // Gain is twice the merged car's rate divided by level: rate 10 at level 2 adds 10 points.
        state.progress += (2f * CarData.carInfos.get(id).rate) / state.level;
        if(state.progress >= 100f){
            // Subtracting 100 keeps the excess: 95 plus 10 leaves 5. Only one level is gained per
            // merge, even if progress stays at 100 or more.
            state.progress -= 100f;
            state.advanceLevel();

            // Same cap of 10 that refreshStats applies on load.
            if(hangar.capacity < 10){
                hangar.capacity++;
            }
            this.addSlot();
            listener.addArrow();
            HudPresenter.instance.showLevel(true);
        }
        HudPresenter.instance.showProgress();
        HudPresenter.instance.showRoadCount();
    }

    @Override
    public Vec3 onRecallCar(int slot) {
        listener.removeCar(slot);
        // Returns the racer's road position at the moment it is taken off.
        Vec3 position = hangar.removeAircraft(slot);
        HudPresenter.instance.showIncome();
        HudPresenter.instance.showRoadCount();
        return position;
    }

    @Override
    public void onDeleteCar(int index) {
        state.clearSlot(index);
        ui.clearSlot(index);
    }

    @Override
    public void onMoveCar(int prev, int index, String id) {
        if(state.moveAircraft(prev, index)){
            ui.clearSlot(prev);
            ui.showCar(index, id);
        }
    }

    @Override
    public void onSwapCars(int indexA, int indexB) {
        // Names are read before swapping, since afterwards each slot holds the other racer.
        String aircraftA = getAircraftName(indexA);
        String aircraftB = getAircraftName(indexB);


        if(state.swapAircraft(indexA, indexB)){
            ui.clearSlot(indexA);
            ui.clearSlot(indexB);
            ui.showCar(indexA, aircraftB);
            ui.showCar(indexB, aircraftA);
        }
    }

    @Override
    public boolean onSendToRoad(int slot, float offsetY) {
        Racer racer = getAircraft(slot);
        // Clearing position makes the hangar start the racer at the default offset unless the
        // offsetY branch sets a lower start.
        racer.position = null;

        if(sendAircraft(racer, offsetY)){
            SoundEffects.playEngineStart();
            return true;
        }
        SoundEffects.playToast();
        return false;
    }

    @Override
    public void onOpenBox(int index) {
        state.clearSlot(index);
        // Level 1 gives 0, raised to 1, so only carIds[0] can drop; level 5 gives 2, so carIds[0]
        // or carIds[1].
        int models = MathUtils.floor(state.level/2f);
        if(models == 0){
            models = 1;
        }
        // Picks from the first models car ids, so higher levels can spawn later cars.
        int value = random.nextInt(models);
        placeAircraftAt(index, CarData.carIds[value]);
    }

    private void stampSaveTime() {
        state.lastSaved = now();
    }
    private long now() {
        // Reading getTime from the Date gives back the same milliseconds as TimeUtils.millis().
        return new Date(TimeUtils.millis()).getTime();
    }

    // Income earned while the game was closed, capped at one hour
    private void applyOfflineEarnings()
    {
        int income = getIncome();
        if (income != 0){
            // Income is applied per second: two hours away at income 5 is capped to 3600 s and
            // credits 18000.
            float diffSeconds = (now() - state.lastSaved) / 1000f;
            final float oneHour = 60f * 60f;
            if (diffSeconds >= oneHour) {
                diffSeconds = oneHour;
            }
            offlineEarnings = (int)(diffSeconds * income);
            this.addMoney(offlineEarnings);
        }else{
            offlineEarnings = 0;
        }
    }

    public void doubleSpeed() {
        listener.doubleSpeed();
    }
}
