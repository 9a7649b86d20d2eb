package com.kbz.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.belreno.pak.PAK_ASSETS;

/**
 * Stand-in for the studio library com.kbz (not to be had): image lookup by PAK_ASSETS index.
 * Indices inside a packNameStr row come from the atlas image/&lt;pack&gt;.atlas (region = file name
 * without ".png"); any other index is the loose file image/&lt;name&gt;. Atlases and files load on
 * first use. Regions are returned unflipped; the game draws them with flipY for its y-down camera.
 */
public class Tools {
	/** Camera offset kept by GameMap while it scrolls. */
	public static float setOffX, setOffY;

	private static boolean smooth;
	private static final TextureAtlas[] atlases = new TextureAtlas[PAK_ASSETS.packNameStr.length];
	private static final AtlasRegion[] images = new AtlasRegion[PAK_ASSETS.imageNameStr.length];

	/** @param smooth linear texture filtering (anti-aliasing) for everything loaded from now on */
	public static void initTools(boolean smooth) {
		Tools.smooth = smooth;
	}

	public static AtlasRegion getImage(int idx) {
		if (images[idx] == null) {
			String name = PAK_ASSETS.imageNameStr[idx];
			int pack = getPack(idx);
			if (pack >= 0) {
				images[idx] = getAtlas(pack).findRegion(name.substring(0, name.length() - 4));
			} else {
				Texture texture = new Texture(Gdx.files.internal("image/" + name));
				setFilter(texture);
				images[idx] = new AtlasRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
			}
		}
		return images[idx];
	}

	private static int getPack(int idx) {
		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
			if (idx >= Integer.parseInt(PAK_ASSETS.packNameStr[i][0]) && idx < Integer.parseInt(PAK_ASSETS.packNameStr[i][1]))
				return i;
		}
		return -1;
	}

	/** The atlas of packNameStr row pack, loaded once. */
	public static TextureAtlas getAtlas(int pack) {
		if (atlases[pack] == null) {
			atlases[pack] = new TextureAtlas(Gdx.files.internal("image/" + PAK_ASSETS.packNameStr[pack][2] + ".atlas"));
			for (Texture texture : atlases[pack].getTextures())
				setFilter(texture);
		}
		return atlases[pack];
	}

	private static void setFilter(Texture texture) {
		if (smooth)
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
}
