package com.me.ui;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.spine.MySpine;
import com.kbz.tools.GameRandom;

/**
 * 风spine
 */
public class Wind2 extends MySpine implements GameConstant {
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;
    public static final int TYPE3 = 2;
    int type;
    float scale = 1.0F;
    /**
     * Per-frame offsets applied in move(): y grows by 8 and x shrinks by 10.
     */
    float gravitation = 8;// 重力
    float windDirection = -10;// 风向

    /**
     * Position is held in ints, so the compound additions in move() narrow back to int.
     */
    int x;
    int y;

    public Wind2() {
        w = 60;
        setWidth(w);
        h = 60;
        setHeight(h);
        this.createSpineRole(SPINE_WIND, 1.0F);
        this.initMotion(motion_Wind);
        setAniSpeed(1.0F);
        setMix(0.3F);

        x = GameRandom.result(300, 750);
        y = GameRandom.result(100, 150);
        this.setPosition(x, y);
        this.setId();
        GameStage.addActorByLayIndex(this, 100, GameLayer.top);
        // Status 21 selects the drift branch in move().
        this.setStatus(21);
    }

    public void move() {

        // Acts only when getStatusNum does not return -1 for the current status.
        if (getStatusNum(curStatus, motion) != -1) {
            switch (curStatus) {
                case 9: {
                    // finished: take the actor off the stage
                    GameStage.removeActor(this);
                    break;
                }
                case 21: {
                    // drift with the wind and fall, then finish after 20 frames
                    x += windDirection;
                    y += gravitation;
                    this.setPosition(x, y);
                    // Each frame shifts x by -10 and y by 8, so 21 frames move it 210 left and 168
                    // down.
                    if (index > 20)
                        this.setStatus(9);

                    break;
                }

            }
            // Advanced after the switch, so the index check above sees the previous frame's count.
            index++;
            if (isEnd())
                statusToAnimation();
        }

    }

}
