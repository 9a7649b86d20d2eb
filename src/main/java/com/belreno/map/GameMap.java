/*
 * Sets up and runs the playfield of one level: it loads the tile data for the mission, picks a
 * background image by rank band, and turns each Obj row into a GameMapObj on the bottom stage
 * layer. Each frame, AdjustSrceen eases the camera and Tools.setOffX/setOffY toward the player.
 * Movement code asks getDir, getAreaProp and the canRun family about the tile props in propData.
 * That grid is laid out row by row, mapSize[0] cells wide. mapObjs and blockNum are static, so
 * every GameMap instance shares them.
 */
package com.belreno.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.belreno.GameLogic.GameEngine;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameInterface;
import com.kbz.tools.GameRandom;
import com.kbz.tools.Tools;

import java.util.Vector;

public class GameMap extends GameMapTile {
	/**
	 * Pixels per second. AdjustSrceen scales it by the frame delta, so the camera pans at the same
	 * rate at any frame rate.
	 */
	public static final int CAMERA_SPEED = 500;
	// / 滑动系数
	public static final int SCREEN_MOVE = 40;
	// / 坐标点默认离左边距离
	public static final int SCREEN_POS = 300;
	/**
	 * Shared by all instances; initObjs only appends to it and never removes entries.
	 */
	public static Array<GameMapObj> mapObjs = new Array<GameMapObj>();
	/**
	 * After initObjs, holds the largest id found in mapObjs, or 0 if none is higher.
	 */
	public static int blockNum = 0;
	private float cameraSpeed;
	private int cameraX;
	ActorImage menubgActorImage;
	public ActorNum[] testnum;
	public ActorNum[] numBlock = new ActorNum[150];
	private int tempX, tempY;
	public static final byte TILE_全部通过 = -1; // tile的类型(没有tile,任何地方都可以走)
	public static final byte TILE_0_向下 = 0; // tile的类型(此类型为从上往下走。。。下同)
	public static final byte TILE_1_向右 = 1;
	public static final byte TILE_2_向左 = 2;
	public static final byte TILE_3_向上 = 3;
	public static final byte TILE_4 = 4;
	public static final byte TILE_5 = 5;
	public static final byte TILE_6 = 6;
	public static final byte TILE_7_直线 = 7;
	public static final byte TILE_出兵口_down = 8;
	public static final byte TILE_出兵口_right = 9;
	public static final byte TILE_出兵口_left = 10;
	public static final byte TILE_出兵口_up = 11;
	public static final byte TILE_13 = 12;
	public static final byte TILE_14 = 13;
	public static final byte TILE_15 = 14;
	public static final byte TILE_20 = 19;
	public static final byte TILE_21 = 20;
	public static final byte TILE_25 = 25;
	public static final byte TILE_26 = 26;
	public static final byte TILE_28 = 27;
	public static final byte TILE_出兵口_downSecond = 21;
	public static final byte TILE_出兵口_rightSecond = 22;
	public static final byte TILE_出兵口_leftSecond = 23;
	public static final byte TILE_出兵口_upSecond = 24;
	ActorImage img_cha1, img_cha2, roadActorImage;

	@Override
	public float getWidth() {
		return mapWidth;
	}

	public void init(int curmission) {
		initMapTile(curmission);
		addMap();
		initObjs();
		drawPropNum();
}

	private void addMap() {
		addDrawTile0();
		addDrawTile1();
		int mapID=0;
		// Ranks come in bands of 11: ranks 0 to 10 get IMG_MAP1, 11 to 21 get IMG_MAP2, and so on.
		// Rank 44 and above match no case, so mapID stays 0.
		switch(GameEngine.gameRank/11){
		case 0:mapID=IMG_MAP1;break;
		case 1:mapID=IMG_MAP2;break;
		case 2:mapID=IMG_MAP3;break;
		case 3:mapID=IMG_MAP4;break;
		}
		menubgActorImage = new ActorImage(mapID, 0, 0, 0, GameLayer.bottom);
	}

	public void initObjs() {
		if (Obj != null) {
			for (int i = 0; i < Obj.length; i++) {
				// Passes columns 1 to 3 of each row plus the row index; column 0 is not read.
				mapObjs.add(new GameMapObj(Obj[i][1],Obj[i][2],
							Obj[i][3],i));
			}
			blockNum = 0;
			// Scans the whole list, including objects from earlier calls, and adds each one at
			// index 1 of the bottom layer, from last to first.
			for (int i = mapObjs.size - 1; i >= 0; i--) {
				GameMapObj block = mapObjs.get(i);
				if (block.id >= blockNum) {
					blockNum = block.id;
				}
				GameStage.addActorByLayIndex(block, 1, GameLayer.bottom);
			}
		}
	}

	private void drawPropNum() {
	}

	/**
	 * 地图的位置对齐
	 * 将地图的位置慢慢移动到所接替的位置 
	 */
	public void AdjustSrceen(float pl_X, float pl_Y, boolean isLeft) {
		// The player is kept 500 px from the left edge when facing left and 300 px otherwise. The
		// target is then clamped to [0, mapWidth - 800]. Casting to short wraps any value outside
		// ±32767.
		int count = isLeft ? 500 : 300;
		tempX = (short) (pl_X - count);
		tempX = (short) Math.min(tempX, mapWidth - 800);
		tempX = (short) Math.max(tempX, 0);
		float speed = CAMERA_SPEED * Gdx.graphics.getDeltaTime();
		// Horizontally, the camera only moves left while isLeft is true and only moves right
		// otherwise. Each step is capped at speed so it never passes the target. Example: target
		// 700, setOffX 695, speed 8, not left; 695 + 8 > 700, so the step is 5 and the camera
		// lands exactly on 700.
		if (isLeft) {
			if (Tools.setOffX > tempX) {
				if (Tools.setOffX - speed < tempX) {
					cameraSpeed = tempX - Tools.setOffX;
				} else
					cameraSpeed = -speed;
				// The offset and the camera move by the same amount so they stay in step.
				Tools.setOffX += cameraSpeed;
				GameStage.getCamera().translate(cameraSpeed, 0);
			}
		} else if (Tools.setOffX < tempX) {
			if (Tools.setOffX + speed > tempX) {
				cameraSpeed = tempX - Tools.setOffX;
			} else
				cameraSpeed = speed;
			Tools.setOffX += cameraSpeed;
			GameStage.getCamera().translate(cameraSpeed, 0);
		}
		// Vertically, the player is centred with a 240 px offset and the target is clamped to [0,
		// mapHight - 480]. The camera moves both ways here, and at most one of the two blocks
		// changes setOffY per call.
		tempY = (short) (pl_Y - 240);
		tempY = (short) Math.min(tempY, mapHight - 480);
		tempY = (short) Math.max(tempY, 0);
		if (Tools.setOffY > tempY) {
			if (Tools.setOffY - speed < tempY) {
				cameraSpeed = tempY - Tools.setOffY;
			} else
				cameraSpeed = -speed;
			Tools.setOffY += cameraSpeed;
			GameStage.getCamera().translate(0, cameraSpeed);
		}

		if (Tools.setOffY < tempY) {
			if (Tools.setOffY + speed > tempY) {
				cameraSpeed = tempY - Tools.setOffY;
			} else
				cameraSpeed = speed;
			Tools.setOffY += cameraSpeed;
			GameStage.getCamera().translate(0, cameraSpeed);
		}
	}

	/**
	 * Lists which neighbours of a cell have a prop other than TILE_全部通过, as direction codes: 0
	 * down, 1 right, 2 left, 3 up. The top row is tested first, so top corners take that branch.
	 * Example with a width of 10: index 20 is in the left column, so it checks 10 (up), 30 (down,
	 * bounds-checked) and 21 (right). If nothing qualifies, the result is an empty array.
	 */
	byte[] getAreaProp(int mapIndex) {// 对应的地图位置
		Vector<Byte> temp = new Vector<Byte>();
		byte[] dir = null;
		if (mapIndex < mapSize[0]) {// 上边
			if (mapIndex > 0 && propData[mapIndex - 1] != TILE_全部通过) {
				temp.addElement((byte) 2);
			}
			if (mapIndex < mapSize[0] - 1 && propData[mapIndex + 1] != TILE_全部通过) {
				temp.addElement((byte) 1);
			}
			if (propData[mapIndex + mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 0);
			}
			dir = vecToArray(temp);
		} else if (mapIndex % mapSize[0] == 0) {// 左边
			if (propData[mapIndex - mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 3);
			}
			if (mapIndex + mapSize[0] < propData.length && propData[mapIndex + mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 0);
			}
			if (propData[mapIndex + 1] != TILE_全部通过) {
				temp.addElement((byte) 1);
			}
			dir = vecToArray(temp);
		} else if (mapIndex % mapSize[0] == mapSize[0] - 1) { // 右边
			if (propData[mapIndex - mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 3);
			}
			if (mapIndex + mapSize[0] < propData.length && propData[mapIndex + mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 0);
			}
			if (propData[mapIndex - 1] != TILE_全部通过) {
				temp.addElement((byte) 2);
			}
			dir = vecToArray(temp);
		} else if (mapIndex > mapSize[0] * (mapSize[1] - 1)) { // 下边
			if (propData[mapIndex - mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 3);
			}
			if (propData[mapIndex + 1] != TILE_全部通过) {
				temp.addElement((byte) 1);
			}
			if (propData[mapIndex - 1] != TILE_全部通过) {
				temp.addElement((byte) 2);
			}
			dir = vecToArray(temp);
		} else {
			if (propData[mapIndex - mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 3);
			}
			if (propData[mapIndex + mapSize[0]] != TILE_全部通过) {
				temp.addElement((byte) 0);
			}
			if (propData[mapIndex + 1] != TILE_全部通过) {
				temp.addElement((byte) 1);
			}
			if (propData[mapIndex - 1] != TILE_全部通过) {
				temp.addElement((byte) 2);
			}
			dir = vecToArray(temp);
		}
		return dir;
	}

	/**
	 * Returns null for a null vector. Otherwise each element is unboxed as a Byte, and any other
	 * element type throws ClassCastException.
	 */
	byte[] vecToArray(Vector vec) {
		if (vec == null) {
			return null;
		}
		byte[] temp = new byte[vec.size()];
		for (int i = 0; i < vec.size(); i++) {
			temp[i] = ((Byte) vec.elementAt(i)).byteValue();
		}
		return temp;
	}

	/**
	 * 改变人物方向
	 * @param dir 人物的方向
	 * @param propIndex 改变人物方向的图块的位置
	 * @param actor 人物
	 */
	public int getDir(int dir, int propIndex, GameInterface actor) {
		int nextdir = dir;
		GameRandom.isSuccess(50);// 百分之50
		// Spawn tiles steer the same way as the arrow tile of their direction. TILE_6, TILE_7_直线
		// and TILE_28 keep the current direction. Any prop not listed, such as TILE_全部通过, TILE_4
		// or TILE_21, also returns dir unchanged.
		switch (propData[propIndex]) {
		case TILE_0_向下:
		case TILE_出兵口_down:
	case TILE_出兵口_downSecond:
			nextdir = DIR_DOWN;
			break;
		case TILE_1_向右:
		case TILE_出兵口_right:
		case TILE_出兵口_rightSecond:
			nextdir = DIR_RIGHT;
			break;
		case TILE_2_向左:
		case TILE_出兵口_left:
		case TILE_出兵口_leftSecond:
			nextdir = DIR_LEFT;
			break;
		case TILE_3_向上:
		case TILE_出兵口_up:
		case TILE_出兵口_upSecond:
			nextdir = DIR_UP;
			break;
		case TILE_6:
		case TILE_7_直线:
		case TILE_28:
			nextdir = dir;
			break;
		case TILE_13:
		case TILE_14:
		case TILE_15:
		case TILE_20:
	case TILE_25:
		case TILE_26:
			// Code 4 is outside DIR_* here. The actor is switched to status 10 so its own logic
			// can handle the turn.
			nextdir = 4; // 转向通道
			actor.setStatus(10);
			break;
		}
		return nextdir;
	}

	boolean getProp(int index, int tileprop) {
		if (propData[index] == tileprop) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A point is blocked only when it lies in a cell with a prop. An index of -1, or map data not
	 * being loaded, counts as passable.
	 */
	public boolean canRun(float x, float y) {
		if (mapData != null) {
			int mapindex = getMapIndex(x, y);
			if (mapindex != -1 && propData[mapindex] != TILE_全部通过) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The result depends only on whether mapData is loaded: false once it is, true before.
	 */
	public boolean canRun(int mapindex) {
		if (mapData != null) {
			return false;
		}
		return true;
	}

	public boolean canUp(float x, float y) {
		if (mapData != null) {
			return false;
		}
		return true;
	}

	/**
	 * Both slant checks always answer false, whatever the position.
	 */
	public boolean canSlant_UP(float x, float y) {
		return false;
	}

	public boolean canSlant_Down(float x, float y) {
		return false;
	}
}
