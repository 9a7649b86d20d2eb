/*
 * Byte codes that GameEffect switches on to choose how an effect is built, animated and ended.
 * EFFECT_box, EFFECT_BOOM, EFFECT_Gold and EFFECT_Diamond also index rows of GameEffect's frame
 * table.
 */
package com.belreno.GameEffect;

public interface EffectType {
	
	public static final byte EFFECT_BOOM			= 1;
	/**
	 * Shares the value 1 with EFFECT_BOOM, so a switch on type can hold only one of the two
	 * labels. GameEffect's switches use EFFECT_BOOM.
	 */
	public static final byte EFFECT_DEAD			= 1;
	public static final byte EFFECT_Gold			= 2;
	public static final byte EFFECT_Diamond			= 3;
	public static final byte EFFECT_box				= 0;
	public static final byte EFFECT_enemyDead		= 4;
	public static final byte EFFECT_jiasu			= 5;//加速
	public static final byte EFFECT_bing			= 7;//冰冻
	public static final byte EFFECT_baozha			= 6;//大面积爆炸
	public static final byte EFFECT_jiaxue			= 8;//加血
	public static final byte EFFECT_maichu			= 10;
	public static final byte EFFECT_split			= 12;//分身
	public static final byte EFFECT_daodan_huopao    = 17;
	public static final byte EFFECT_Money			= 18;
	public static final byte EFFECT_month1			= 19;
	public static final byte EFFECT_month2			= 20;
	public static final byte EFFECT_boss1_treat	= 11;
}
