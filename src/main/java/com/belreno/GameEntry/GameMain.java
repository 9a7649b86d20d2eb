/*
 * Drives the game as a libGDX Game: create shows MyGameCanvas on a GameStage sized to SCREEN_WIDTH
 * by SCREEN_HEIGHT, and each render draws the current screen, then the stage, then applies any
 * screen queued through the static toScreen methods, so a switch requested mid-frame lands only
 * after that frame has drawn.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.kbz.spine.MySpineRole;
import com.kbz.tools.PolygonHit;

public class GameMain extends Game implements GameConstant {

    public static float sceenWidth, sceenHeight;
    public static MyMessage myMessage;//提供接口给安卓
    MyGameCanvas myGameCanvas = new MyGameCanvas();
    Long beginTime, timeDiff;

    @Override
    public void create() {
        sceenWidth = Gdx.graphics.getWidth();
        sceenHeight = Gdx.graphics.getHeight();
        GameStage.init(SCREEN_WIDTH, SCREEN_HEIGHT);
        setScreen(myGameCanvas);
        PolygonHit.setShowRect(false);//是否显示碰撞区域
        MySpineRole.initYingzi(IMG_YINGZI);//初始化SPINE影子的图
    }

    int sleepTime = 25;//每次循环的间隔时间，控制游戏帧率

    @Override
    public void render() {
        beginTime = System.currentTimeMillis();
        super.render();
        GameStage.render();

        if (nextScreen != null) {
            setScreen(nextScreen);
            nextScreen = null;
        }
        try {
            // Pads each frame out to sleepTime: a frame that took 10 ms sleeps 15 ms, about 40
            // frames a second, while a frame of 25 ms or more does not sleep at all.
            timeDiff = System.currentTimeMillis() - beginTime;
            int sleepTime2 = (int) (sleepTime - timeDiff);
            if (timeDiff < sleepTime) {
                Thread.sleep(sleepTime2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //=========设置下一次进入哪个Screen
    private static Screen nextScreen;

    public static void toScreen(Screen screen, Screen last) {
        nextScreen = screen;
        // lastScreen changes only for a non-null target; passing null clears any queued switch and
        // leaves lastScreen as it was.
        if (screen != null) {
            lastScreen = last;
        }
    }

    public static Screen lastScreen;

    public static void toScreen(Screen screen) {
        nextScreen = screen;
        GameStage.getStage().getRoot();
    }
}
