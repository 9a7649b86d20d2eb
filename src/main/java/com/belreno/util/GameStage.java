package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one scene2d Stage of the game: a y-down camera of the given size, stretched over the screen
 * (the polled touch code scales screen to 800x480 the same way), and one Group per GameLayer,
 * drawn in enum order.
 */
public class GameStage {
	private static Stage stage;
	private static OrthographicCamera camera;

	public static void init(int width, int height) {
		camera = new OrthographicCamera();
		camera.setToOrtho(true, width, height);
		stage = new Stage(new StretchViewport(width, height, camera));
		stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.input.setInputProcessor(stage);
		for (GameLayer layer : GameLayer.values()) {
			Group group = new Group();
			layer.init(group);
			stage.addActor(group);
		}
	}

	/**
	 * Adds the actor to the layer with its in-layer sort key (kept in the user object). Like any
	 * add, it goes on top of the actors with an equal key, also when it is already in the layer.
	 */
	public static void addActorByLayIndex(Actor actor, int key, GameLayer layer) {
		actor.setUserObject(key);
		if (actor.getParent() == layer.getGroup())
			actor.toFront();
		else
			layer.getGroup().addActor(actor);
		sort(layer);
	}

	@SuppressWarnings("unchecked")
	private static void sort(GameLayer layer) {
		if (layer.getComparator() != null)
			layer.getGroup().getChildren().sort(layer.getComparator());
	}

	public static void removeActor(Actor actor) {
		if (actor != null)
			actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		layer.getGroup().removeActor(actor);
	}

	public static void clearAllLayers() {
		for (GameLayer layer : GameLayer.values())
			layer.getGroup().clearChildren();
	}

	public static Group getLayer(GameLayer layer) {
		return layer.getGroup();
	}

	public static OrthographicCamera getCamera() {
		return camera;
	}

	public static Stage getStage() {
		return stage;
	}

	/** Sorted layers are re-sorted each frame, since actors change their key (setLayer) as they move. */
	public static void render() {
		for (GameLayer layer : GameLayer.values())
			sort(layer);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}
}
