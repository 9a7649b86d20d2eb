package com.kbz.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the studio library com.kbz (not to be had): builds a scene2d action. clean()
 * starts over; alpha/scaleTo/rotateBy/moveBy/addAction append actions (index = order added);
 * setAction(indices, sequence) makes a group of them, run together or one after another;
 * startAction(actor, sequence, count) runs the groups (or, if none were made, the single actions)
 * together or one after another, count times (-1: forever).
 */
public class GameAction {
	private static final Array<Action> actions = new Array<Action>();
	private static final Array<Action> groups = new Array<Action>();

	public static void clean() {
		actions.clear();
		groups.clear();
	}

	public static void alpha(float alpha) {
		actions.add(Actions.alpha(alpha));
	}

	public static void alpha(float alpha, float duration) {
		actions.add(Actions.alpha(alpha, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		actions.add(Actions.scaleTo(x, y, duration));
	}

	public static void rotateBy(float degrees, float duration) {
		actions.add(Actions.rotateBy(degrees, duration));
	}

	public static void moveBy(float x, float y, float duration) {
		actions.add(Actions.moveBy(x, y, duration));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	public static void setAction(int[] indices, boolean isSequence) {
		ParallelAction group = isSequence ? Actions.sequence() : Actions.parallel();
		for (int i : indices)
			group.addAction(actions.get(i));
		groups.add(group);
	}

	public static void startAction(Actor actor, boolean isSequence, int count) {
		Array<Action> list = groups.size > 0 ? groups : actions;
		if (list.size == 0)
			return;
		ParallelAction all = isSequence ? Actions.sequence() : Actions.parallel();
		for (Action action : list)
			all.addAction(action);
		actor.addAction(Actions.repeat(count, all));
	}
}
