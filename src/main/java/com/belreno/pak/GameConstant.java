/*
 * Gathers the game's shared constants in one interface. By extending the asset, data, state, shot,
 * effect and sprite type interfaces, it lets any implementing class, such as GameLayer, use all of
 * those constants unqualified. It also holds the layer indexes and the number-style table
 * numImage, which initNumImage builds once when the interface is initialized.
 */
package com.belreno.pak;

import com.belreno.GameEffect.EffectType;
import com.belreno.GameShot.ShotType;
import com.belreno.GameSprites.GameData;
import com.belreno.GameSprites.GameSpriteType;

public interface GameConstant extends PAK_ASSETS,GameData,GameState,
ShotType,EffectType,GameSpriteType {
	public final static int fps = 40;
	public final static boolean isShowRect=false;
	public final static boolean is_抗锯齿=true;
	

	/**
	 * These indexes are the cases GameLayer.getLay switches on; 0 to 4 map to bottom through top,
	 * and no index maps to the max layer.
	 */
	public static final int layer0_bottom=0,layer1_map=1,layer2_sprite=2,layer3_ui=3,layer4_top=4;
	//分别为数字水平对齐
	public static final byte NUMBER_LEFT = 0,NUMBER_CENTER = 1,NUMBER_RIGHT = 2;
    /**
     * Each style value doubles as a row index into numImage, so styles and rows must stay in step;
     * a style above 30 would index past the 31-row table.
     */
    public final static byte NUMBER_STYLE_0 = 0;
    public final static byte NUMBER_STYLE_1 = 1;
    public final static byte NUMBER_STYLE_2 = 2;
    public final static byte NUMBER_STYLE_3 = 3;
    public final static byte NUMBER_STYLE_4 = 4;
    public final static byte NUMBER_STYLE_5 = 5;
    public final static byte NUMBER_STYLE_6 = 6;
    public final static byte NUMBER_STYLE_7 = 7;
    public final static byte NUMBER_STYLE_8 = 8;
    public final static byte NUMBER_STYLE_9 = 9;
    public final static byte NUMBER_STYLE_10 = 10;
    public final static byte NUMBER_STYLE_11 = 11;
    public final static byte NUMBER_STYLE_12 = 12;
    public final static byte NUMBER_STYLE_13 = 13;
    public final static byte NUMBER_STYLE_14 = 14;
    public final static byte NUMBER_STYLE_15 = 15;
    public final static byte NUMBER_STYLE_16 = 16; 
    public final static byte NUMBER_STYLE_17 = 17;
    public final static byte NUMBER_STYLE_18 = 18;
    public final static byte NUMBER_STYLE_19 = 19;
    public final static byte NUMBER_STYLE_20 = 20;
    public final static byte NUMBER_STYLE_21 = 21;
    public final static byte NUMBER_STYLE_22 = 22;
    public final static byte NUMBER_STYLE_23 = 23;
    public final static byte NUMBER_STYLE_24 = 24;
    public final static byte NUMBER_STYLE_25 = 25;
    public final static byte NUMBER_STYLE_26 = 26;
    public final static byte NUMBER_STYLE_27 = 27;
    public final static byte NUMBER_STYLE_28 = 28;
    public final static byte NUMBER_STYLE_29 = 29;
    public final static byte NUMBER_STYLE_30 = 30;
    
	//每种数字样式的 {宽, 高, 水平补充像素, 图片y坐标}
	public static final int[][]	numImage = initNumImage();
	
	static int[][] initNumImage() {
		// Exactly 31 rows, one per NUMBER_STYLE_0 to NUMBER_STYLE_30; adding a style means growing
		// this size and filling the new row.
		int[][] tIntegers=new int[31][];
		// Style 0, for example, is 25 wide and 37 high, has no horizontal adjustment and sits at
		// image y 495.
		tIntegers[0]=new int[]{25, 37, 0, 495};
		// The third entry can be negative, as here with -4, so it can pull a style's horizontal
		// spacing in as well as push it out.
		tIntegers[1]=new int[]{13, 15, -4, 495};
		tIntegers[2]=new int[]{19, 26, -4, 505};
		tIntegers[3]=new int[]{14, 17, -5, 515};
		tIntegers[4]=new int[]{8, 12, 0, 525};
		tIntegers[5]=new int[]{19, 26, -5, 495};
		tIntegers[6]=new int[]{9, 18, 1, 535};
		tIntegers[7]=new int[]{10, 16, 0, 545};
		tIntegers[8]=new int[]{8, 10, -2, 555};
		tIntegers[9]=new int[]{14, 17, 1, 565};
		// Rows 10, 11, 15 and 19 share size 19 by 29 and y 576 and differ only in the third entry
		// (0, -10, -6, -12); other rows likewise reuse a y, such as 0, 5, 17 and 18 at 495.
		tIntegers[10]=new int[]{19, 29, 0, 576};
		tIntegers[11]=new int[]{19, 29, -10, 576};
		tIntegers[12]=new int[]{12, 18, 0, 586};
		tIntegers[13]=new int[]{22, 25, -3, 596};
		tIntegers[14]=new int[]{8, 12, 0, 606};
		tIntegers[15]=new int[]{19, 29, -6, 576};
		tIntegers[16]=new int[]{12, 16, 0, 617};
		tIntegers[17]=new int[]{8, 12, 0, 495};
		tIntegers[18]=new int[]{19, 26, -8, 495};
		tIntegers[19]=new int[]{19, 29, -12, 576};
		tIntegers[20]=new int[]{11, 22, 0, 639};
		tIntegers[21]=new int[]{11, 22, -3, 639};
		tIntegers[22]=new int[]{11, 22, -5, 639};
		tIntegers[23]=new int[]{19, 26, -5, 505};
		tIntegers[24]=new int[]{11, 13, 0, 628};
		tIntegers[25]=new int[]{8, 13, 0, 649};
		tIntegers[26]=new int[]{8, 13, 0, 660};
		tIntegers[27]=new int[]{8, 13, 0, 671};
		tIntegers[28]=new int[]{14, 17, -3, 565};
		tIntegers[29]=new int[]{18, 23, -4, 692};
		tIntegers[30]=new int[]{12, 15, -8, 682};
			
		return tIntegers;
	}
    
}
