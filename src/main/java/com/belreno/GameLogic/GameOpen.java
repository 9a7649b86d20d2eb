/*
 * Builds the title menu on the ui layer: a background, a start button and help, about, more-games
 * and quit icons, each of which enlarges while pressed and acts on release. Releases either change
 * the game state through MyGameCanvas.me.setST or call the host platform through
 * GameMain.myMessage. init must run before the buttons exist; dispose takes the actors back off
 * the stage and then clears all layers.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.me.ui.Discount;

import java.util.Calendar;

public class GameOpen extends GameScreen implements GameConstant {

    Discount discount = new Discount();

    @Override
    public void init() {
        this.initScreenTouch();
        this.initSound();
        this.add_Open();
        this.curStateGroup = new Group();
    }

    public void initSound(){

    }

    @Override
    public void run() {

    }

    ActorImage aboutIcon, openBG, setupIcon, helpIcon;
    ActorImage back1;
    ActorImage moreGameIcon;

    private ActorImage startGameAdvanceButton;//开始游戏按钮

    public void dispose() {
        index = 0;

        // Only openBG, back1, helpIcon and startGameAdvanceButton are removed by name; aboutIcon,
        // moreGameIcon and setupIcon are not, and GameStage.clearAllLayers runs last.
        GameStage.removeActor(openBG);
        GameStage.removeActor(back1);
        GameStage.removeActor(helpIcon);
        GameStage.removeActor(startGameAdvanceButton);
        remove();

        GameStage.clearAllLayers();
    }

    int index = 0;
    Calendar calendar = Calendar.getInstance();

    int nowDay = 0, nowMonth = 0, nowYear = 0, nowHour = 0, nowMinute = 0;
    Long nowTime = 0L;

    public void add_Open() {
        nowTime = System.currentTimeMillis();
        // calendar was created along with this object, so these fields hold the time of
        // construction, not of this call, while nowTime is read fresh; Calendar.MONTH is
        // zero-based, so March gives 2.
        nowMinute = calendar.get(Calendar.MINUTE);
        nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        nowMonth = calendar.get(Calendar.MONTH);
        nowYear = calendar.get(Calendar.YEAR);

        openBG = new ActorImage(IMG_MENUBG, 0, 0, 100, GameLayer.ui);

        startGameAdvanceButton = new ActorImage(IMG_ABC9, 400, 240, 99, GameLayer.ui);
        startGameAdvanceButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The origin is moved to the button's centre so the 1.1 scale grows it evenly on
                // every side; returning true is what makes scene2d deliver the matching touchUp to
                // this listener.
                startGameAdvanceButton.setOrigin(startGameAdvanceButton.getWidth() / 2, startGameAdvanceButton.getHeight() / 2);
                startGameAdvanceButton.setScale(1.1f, 1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                startGameAdvanceButton.setScale(1f, 1f);
                // Music switches from menu to mission on every release, before the checks below.
                // While achieveResult[38][1] is 0, a start costs one tili and opens ST_OPERA: with
                // tiliNum 3 it drops to 2 and the state changes, with tiliNum 0 nothing further
                // happens. Any other value goes straight to ST_MISSION without spending tili.
                MyGameCanvas.me.musicPlay(TYPE_MUSIC_MISSION);
                MyGameCanvas.me.musicClose(TYPE_MUSIC_MENU);
                if (MyGameCanvas.achieve.achieveResult[38][1] == 0) {
                    if (MyGameCanvas.tili.tiliNum > 0) {
                        MyGameCanvas.tili.tiliNum--;
                        MyGameCanvas.me.setST(ST_OPERA);
                    }
                } else {
                    MyGameCanvas.me.setST(ST_MISSION);
                }
            }
        });

        GameStage.addActorByLayIndex(startGameAdvanceButton, 100, GameLayer.ui);

        helpIcon = new ActorImage(IMG_HELP, 180, 411, 100, false, TOP_LEFT, GameLayer.ui);
        helpIcon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the start button, these icons do not recentre their origin here before
                // scaling.
                helpIcon.setScale(1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                helpIcon.setScale(1.0f);
                MyGameCanvas.me.setST(ST_Help);
            }
        });

        moreGameIcon = new ActorImage(IMG_MOREGAMES, 16, 408, 100, false, TOP_LEFT, GameLayer.ui);
        moreGameIcon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                moreGameIcon.setScale(1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                moreGameIcon.setScale(1.0f);
                // GameMain.myMessage must have been assigned by the host before this tap, since it
                // is dereferenced directly.
                GameMain.myMessage.MoreGame();
            }
        });

        aboutIcon = new ActorImage(IMG_ABOUT, 99, 411, 100, false, TOP_LEFT, GameLayer.ui);
        aboutIcon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                aboutIcon.setScale(1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                aboutIcon.setScale(1.0f);
                MyGameCanvas.me.setST(ST_About);
            }
        });
        back1 = new ActorImage(IMG_QUIT, 723, 6, 1000, false, TOP_LEFT, GameLayer.ui);
        back1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back1.setScale(1.1f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                back1.setScale(1.0f);
                // Quitting is handed to the host's exit callback rather than closing the app here.
                GameMain.myMessage.exit();
            }
        });
    }

    public void remove() {

    }

    public boolean gPan(float x, float y, float dx, float dy) {
        return super.gPan(x, y, dx, dy);
    }

    public boolean gTouchDragged(int screenX, int screenY, int pointer) {
        return super.gTouchDragged(screenX, screenY, pointer);
    }

}
