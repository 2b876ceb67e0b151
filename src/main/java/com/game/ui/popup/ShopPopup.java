/*
 * Shop dialog that lists cars from a ShopProvider in a scrolling table. onEvent stores the
 * provider and its items, and each show rebuilds every row from that list, so new items appear
 * only after another event followed by show. Each row's button gets a BuyItemListener holding this
 * popup, which calls back into provider.buy. The frame, title and close button are built once in
 * init.
 */
package com.game.ui.popup;

import com.game.app.ui.buttons.ScalingImageButton;
import com.game.app.ui.buttons.TextLabelButton;
import com.game.app.ui.labels.ShaderLabel;
import com.game.app.ui.overlays.FadeOverlay;
import com.midenor.aircraft.model.record.CarRecord;
import com.midenor.aircraft.carconfig.CarData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.core.Metrics;

import java.util.ArrayList;

public class ShopPopup extends FadeOverlay {

	/**
	 * buy returns either a refusal string ("NOT ENOUGH MONEY" or "NOT ENOUGH PARKINGS") or the new
	 * text for the bought row's button, which is how BuyItemListener reads it.
	 */
	public interface ShopProvider<T>
	{
		ArrayList<T> getItems();

		String buy(String carName);
	}

	/**
	 * Starts empty, so a show before any onEvent builds no rows.
	 */
	private ArrayList<CarRecord> items = new ArrayList<CarRecord>();
	private Table itemTable;
	/**
	 * Package-private so BuyItemListener can call buy on it.
	 */
	ShopProvider provider;
	@Override
	public void init() {

		Image backImage = new Image(skin, "white");
		backImage.setColor(skin.getColor("BACK_COLOR"));
		backImage.setPosition(0, 0);
		backImage.setSize(Metrics.screenWidth, Metrics.screenHeight);

		table.background("menu");
		table.setSize(380 * Metrics.scale, 612 * Metrics.scale);
		float offset = 36 * Metrics.scale;
		table.setPosition(Metrics.centerX - table.getWidth() / 2, Metrics.centerY - table.getHeight() / 2 + offset);

		float titleOffset = -28 * Metrics.scale;
		Image titleImage = new Image(skin, "menu_title_background");
		titleImage.setSize(240 * Metrics.scale, 86 * Metrics.scale);
		// Puts the title's centre 28*scale below the table's top edge, because the table top is
		// centerY + height/2 + offset and titleOffset is -28*scale.
		titleImage.setPosition(Metrics.centerX - titleImage.getWidth() / 2, Metrics.centerY - titleImage.getHeight() / 2 + table.getHeight() / 2 + offset + titleOffset);

		ShaderLabel titleLabel = new ShaderLabel("SHOP", skin, "VerdanaBoldItalic100", "WHITE");
		titleLabel.setColor(skin.getColor("TEXT_BROWN_COLOR"));
		titleLabel.setSize(240 * Metrics.scale, 86 * Metrics.scale);
		titleLabel.setPosition(Metrics.centerX - titleLabel.getWidth() / 2, Metrics.centerY - titleLabel.getHeight() / 2 + table.getHeight() / 2 + offset + titleOffset + 4 * Metrics.scale);
		titleLabel.setAlignment(Align.center);

		itemTable = new Table();
		itemTable.left().top();

		ScrollPane scroll = new ScrollPane(itemTable);
		scroll.setSmoothScrolling(true);
		// Only vertical overscroll is allowed, and setupOverscroll sets a distance of 200 with
		// spring speeds from 250 to 800.
		scroll.setOverscroll(false, true);
		scroll.setupOverscroll(200, 250, 800);

		// The 58*scale top padding starts the list below the title, which overlaps the frame's
		// top.
		table.add(scroll).size(346 * Metrics.scale, 512 * Metrics.scale).padTop(58 * Metrics.scale).padBottom(6 * Metrics.scale);

		ScalingImageButton closeButton = new ScalingImageButton(skin, "close");
		closeButton.addListener(new ShopCloseListener(this));
		closeButton.setSize(35 * Metrics.scale, 35 * Metrics.scale);
		// Places the close button near the frame's top-right corner, 58*scale in from the right
		// edge and 55*scale down from the top.
		closeButton.setPosition(table.getX() + table.getWidth() - 58 * Metrics.scale, table.getY() + table.getHeight() - 55 * Metrics.scale);

		addActor(backImage);
		addActor(table);
		addActor(titleImage);
		addActor(titleLabel);
		addActor(closeButton);
	}

    @Override
    public void onEvent(Object... args) {
		provider = (ShopProvider) args[0];
		items = provider.getItems();

    }

	@Override
	public void show() {
		super.show();
		// Clearing first stops repeated shows from stacking duplicate rows.
		itemTable.clear();
		
		for(int i = 0; i < items.size(); i++)
		{
			
			// This local shadows the field, and this.itemTable below is the scrolling list that
			// the row goes into.
			Table itemTable = new Table(skin);
			itemTable.background("menu_area");
			itemTable.pad(5 * Metrics.scale, 21 * Metrics.scale, 5 * Metrics.scale, 21 * Metrics.scale);
			String carName = items.get(i).carName;
			Image carImage = new Image(skin, carName);
			TextureRegion carRegion = ((TextureRegionDrawable) carImage.getDrawable()).getRegion();
			itemTable.add(carImage).size(carRegion.getRegionWidth() * Metrics.fontScale, carRegion.getRegionHeight() * Metrics.fontScale).padRight(46 * Metrics.scale);
			
			Table carInfoTable = new Table(skin);
			carInfoTable.add(new Image(skin, "icon_speed")).size(41 * Metrics.scale, 24 * Metrics.scale);
			
			Table barBackTable = new Table(skin);
			barBackTable.background("menu_bar_background");
			// With boost 20 the fill reaches 82*scale, just inside the 86*scale bar background,
			// and rate uses 300 the same way.
			float barWidth = (items.get(i).boost / 20) * 82 * Metrics.scale;
			barBackTable.add(new Image(skin, "menu_bar_fill")).size(barWidth, 9 * Metrics.scale).expand().left();
			carInfoTable.add(barBackTable).size(86 * Metrics.scale, 13 * Metrics.scale).padLeft(5 * Metrics.scale).padRight(5 * Metrics.scale);
			carInfoTable.row();
			
			carInfoTable.add(new Image(skin, "icon_earn")).size(41 * Metrics.scale, 24 * Metrics.scale);
			
			barBackTable = new Table(skin);
			barBackTable.background("menu_bar_background");
			barWidth = (items.get(i).rate / 300) * 82 * Metrics.scale;
			barBackTable.add(new Image(skin, "menu_bar_fill")).size(barWidth, 9 * Metrics.scale).expand().left();
			carInfoTable.add(barBackTable).size(86 * Metrics.scale, 13 * Metrics.scale).padLeft(5 * Metrics.scale).padRight(5 * Metrics.scale);
			carInfoTable.row().padBottom(4 * Metrics.scale);
			
			String label = "";
			// Only items that are neither visible nor locked show a price, and the others get an
			// empty label.
			if(!items.get(i).visible && !items.get(i).locked)
			{
				label = CarData.formatCompactNumber(items.get(i).getValue());
			}
			
			TextLabelButton buyButton = new TextLabelButton(label, 0.25f, 1, skin, "buy_new");
			buyButton.setPressScale(0.9f);
			buyButton.addListener(new BuyItemListener(this, buyButton, carName, i));
			buyButton.setPadding(6 * Metrics.scale, TextLabelButton.Side.RIGHT);
			buyButton.setPadding(48 * Metrics.scale, TextLabelButton.Side.LEFT);
            buyButton.setPadding(2 * Metrics.scale, TextLabelButton.Side.BOTTOM);
            buyButton.getLabel().setAlignment(Align.center);
			
			// Labels wider than 130*scale are shrunk to 93% to fit the 134*scale button.
			if(buyButton.getLabel().getWidth() > 130 * Metrics.scale)
				buyButton.getLabel().setScale(0.93f);
			
			carInfoTable.add(buyButton).colspan(2).size(134 * Metrics.scale, 50 * Metrics.scale).padTop(8 * Metrics.scale);
			
			carInfoTable.padTop(5 * Metrics.scale);
			
			// A locked car is drawn as a near-black silhouette.
			if(items.get(i).locked)
				carImage.setColor(0.05f, 0.05f, 0.05f, 1);
			
			if(items.get(i).visible || items.get(i).locked)
				buyButton.setDisabled(true);
			
			itemTable.add(carInfoTable);
			
			this.itemTable.add(itemTable).expand().padBottom(12 * Metrics.scale);
			this.itemTable.row();
		}
	}

}
