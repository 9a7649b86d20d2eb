/*
 * Names the fixed draw layers of the stage and binds each to a scene2d Group through init, which
 * names the group, sets its touch mode and, for layers flagged to sort, builds a comparator that
 * orders actors by their integer user object. Because enum constants are single shared instances,
 * init and setLayerIsSort change state that every caller sees, and getGroup returns null until
 * init has run.
 */
package com.belreno.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.pak.GameConstant;

import java.util.Comparator;

public  enum GameLayer implements GameConstant{
	bottom("bottom",Touchable.enabled,false),
	map("map",Touchable.enabled,false),
	sprite("sprite",Touchable.enabled,true),
	ui("ui",Touchable.enabled,true),
	top("top",Touchable.enabled,true),
	max("max",Touchable.enabled,false);
	
	private String name;
	private Touchable touchable;
	private Group group;
	private Comparator comparator;
	private boolean isSort;//是否进行图层排序
	
	/**
	 * Returns null for any index outside 0 to 4, so the max layer cannot be reached through this
	 * lookup.
	 */
	public static GameLayer getLay(int index){
		GameLayer lay=null;
		switch (index) {
		case layer0_bottom:
			lay=bottom;
			break;
		case layer1_map:
			lay=map;
			break;
		case layer2_sprite:
			lay=sprite;
			break;
		case layer3_ui:
			lay=ui;
			break;
		case layer4_top:
			lay=top;
			break;
		}
		return lay;
	}
	
	/**
	 * 设置图层是否进行图层排序
	 * @param lay
	 * @param needSort
	 */
	public  static  void setLayerIsSort(GameLayer lay, boolean needSort) {
		System.out.println("设置"+lay.getName()+"图层排序"+needSort);
		lay.setIsSort(needSort);
		Comparator<Actor> c = new Comparator<Actor>() {
			@Override
			public int compare(Actor o1, Actor o2) {
				// Comparing instead of subtracting keys avoids int overflow; with keys 3 and 7 the
				// result is -1, so the actor keyed 3 sorts first.
				if (key(o1) < key(o2)) {
					return -1;
				} else if (key(o1) > key(o2)) {
					return 1;
				}
				return 0;
			}
		};
		// The comparator is set whichever value needSort has; the flag only takes effect through
		// createComparator when init runs.
		lay.comparator=c;
	}
	
  private void createComparator() {
		 System.out.println("创建比较器");
	Comparator<Actor> c = new Comparator<Actor>() {
			@Override
			public int compare(Actor o1, Actor o2) {
				if (key(o1) < key(o2)) {
					return -1;
				} else if (key(o1) > key(o2)) {
					return 1;
				}
				return 0;
			}
		};
		// max is left out of the cases, so init never gives it a comparator even if its flag is
		// set.
		switch (this) {
		case bottom:
		case map:
		case sprite:
		case ui:
		case top:
		 if (getIsSort()) {
			 comparator=c;
		}
			break;

		default:
			break;
		}
	
	}
	/** The sort key that setLayer(int) and GameStage.addActorByLayIndex keep in the actor's user object. */
	static int key(Actor a) {
		// A null or non-Integer user object counts as key 0.
		return a.getUserObject() instanceof Integer ? (Integer) a.getUserObject() : 0;
	}

	private void setIsSort(boolean b){
		this.isSort=b;
	}
	private boolean getIsSort() {
		return isSort;
	}

	private GameLayer(String name,Touchable touchable,boolean isSort) {
		this.name=name;
		this.touchable=touchable;
		this.isSort=isSort;
	}
	/**
	 * 初始化layer
	 * @param g
	 */
	public void init(Group g){
		group=g;
		g.setName(name);
		g.setTouchable(touchable);
		createComparator();
	}
	/**返回当前图层的触碰方式*/
	public Touchable getTouchable() {
		return touchable;
	}
	/**获取当前图层的名字*/
	public String getName(){
		return name;
	}
	/**获取当前图层的组  实例*/
	public Group getGroup(){
		return group;
	}
	/**
	 * 返回图层排序规则
	 * @return
	 */
	public Comparator getComparator(){
		return comparator;
	}
}
