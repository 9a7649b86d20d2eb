package com.kbz.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the studio library com.kbz (not to be had): a number drawn with digit images.
 * Style s uses GameConstant.numImage[s] = {w, h, gap, firstIdx}: digit d is image firstIdx + d,
 * drawn w x h, glyphs w + gap apart; the two-number form (setNum(a, b)) puts the set's 11th image
 * (firstIdx + 10) between them, e.g. "a/b". (x, y) is the top of the number and, by the byte
 * alignment NUMBER_LEFT/CENTER/RIGHT, its left end, centre or right end. digits > 0 pads each
 * number with leading zeros to that many digits. Negative numbers show as 0.
 */
public class ActorNum extends Actor {
	private int style, style2, align, digits;
	private int num, num2;
	private boolean isTwo;

	/** (style, number, alignment, x, y, group) */
	public ActorNum(int style, int num, byte align, int x, int y, Group group) {
		init(style, style, align, 0, x, y);
		setNum(num);
		group.addActor(this);
	}

	/** (style, number, alignment, x, y, in-layer key, layer) */
	public ActorNum(int style, int num, byte align, int x, int y, int layIndex, GameLayer gameLayer) {
		init(style, style, align, 0, x, y);
		setNum(num);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	/** (style, number, digits, x, y, in-layer key, layer): an int third argument is the digit count. */
	public ActorNum(int style, int num, int digits, int x, int y, int layIndex, GameLayer gameLayer) {
		init(style, style, 0, digits, x, y);
		setNum(num);
		GameStage.addActorByLayIndex(this, layIndex, gameLayer);
	}

	/** (style, number, x, y, in-layer key, layer) */
	public ActorNum(int style, int num, int x, int y, int layIndex, GameLayer gameLayer) {
		this(style, num, 0, x, y, layIndex, gameLayer);
	}

	/** (style, number, x, y, group) */
	public ActorNum(int style, int num, int x, int y, Group group) {
		this(style, num, (byte) 0, x, y, group);
	}

	/** (style, a, b, digits, x, y, group): shows "a/b". */
	public ActorNum(int style, int num, int num2, int digits, int x, int y, Group group) {
		this(style, style, num, num2, digits, x, y, group);
	}

	/** (style, style of b, a, b, digits, x, y, group): shows "a/b". */
	public ActorNum(int style, int style2, int num, int num2, int digits, int x, int y, Group group) {
		init(style, style2, 0, digits, x, y);
		setNum(num, num2);
		group.addActor(this);
	}

	private void init(int style, int style2, int align, int digits, int x, int y) {
		this.style = style;
		this.style2 = style2;
		this.align = align;
		this.digits = digits;
		setPosition(x, y);
		setHeight(GameConstant.numImage[style][1]);
	}

	public void setNum(int num) {
		this.num = num;
		isTwo = false;
		setWidth(text(num).length() * pitch(style));
	}

	public void setNum(int num, int num2) {
		this.num = num;
		this.num2 = num2;
		isTwo = true;
		setWidth((text(num).length() + 1) * pitch(style) + text(num2).length() * pitch(style2));
	}

	private String text(int n) {
		StringBuilder s = new StringBuilder(String.valueOf(Math.max(n, 0)));
		while (s.length() < digits)
			s.insert(0, '0');
		return s.toString();
	}

	private static int pitch(int style) {
		return GameConstant.numImage[style][0] + GameConstant.numImage[style][2];
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float dx = -getWidth() * align / 2;
		dx = drawDigits(batch, parentAlpha, text(num), style, dx);
		if (isTwo) {
			dx = drawGlyph(batch, parentAlpha, style, 10, dx);
			drawDigits(batch, parentAlpha, text(num2), style2, dx);
		}
	}

	private float drawDigits(Batch batch, float parentAlpha, String s, int style, float dx) {
		for (int i = 0; i < s.length(); i++)
			dx = drawGlyph(batch, parentAlpha, style, s.charAt(i) - '0', dx);
		return dx;
	}

	/** Draws glyph g (0-9 digit, 10 separator) of the style at dx; returns the next glyph's dx. */
	private float drawGlyph(Batch batch, float parentAlpha, int style, int g, float dx) {
		int[] n = GameConstant.numImage[style];
		TextureRegion region = Tools.getImage(n[3] + g);
		ActorImage.drawRegion(batch, parentAlpha, this, region, dx, n[0], n[1], 0, 0, region.getRegionWidth(), region.getRegionHeight());
		return dx + n[0] + n[2];
	}
}
