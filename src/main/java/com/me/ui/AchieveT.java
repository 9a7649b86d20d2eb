/*
 * Builds one row of an achievement list from image and number actors added to a group passed in by
 * the caller. The constructor stores the row's state, position, progress and reward, then
 * initForGroup draws the row as not done (0), claimable (1) or claimed (2), and reward() adds the
 * reward icon and amount. In the claimable state the claim button drives the rest. touchDown marks
 * the matching achieveResult entry as 2 and saves, and touchUp hides the current actors, rebuilds
 * the row as claimed and credits the reward through getReward. move shifts every actor vertically
 * for scrolling, and dispose removes the group.
 */
package com.me.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.me.data.AchieveData;

/**
 * Reads achieveData, achieveLimit and achieveResult from AchieveData and image ids such as
 * IMG_ACHIEVECUP from GameConstant.
 */
public class AchieveT extends AchieveData implements GameConstant {
	/**
	 * achieve1, achieve4, achieve5, achieve17 and achieveDoNum are created by each of the three
	 * state methods, while the other actor fields are set only in some states and otherwise stay
	 * null.
	 */
	ActorImage achieve1; 
	ActorImage achieve4; 
	ActorClipImage achieve5; 
	ActorImage achieve8; 
	ActorImage achieve9; 
	ActorImage achieve10; 
	ActorClipImage achieve11; 
	ActorNum achieve12; 
	ActorImage achieve13; 
	ActorImage achieve14; 
	ActorImage achieve15; 
	ActorImage achieve16; 
	ActorImage achieve17; 
	ActorNum achieveDoNum; 
	ActorImage rewardIcon; 
	ActorImage rewardCha; 
	ActorNum rewardChaNum; 

	// Title text colour for the "not done", "claimable" and "claimed" states
	public float[][] colorWord = { { 0.08235294f, 0.3764706f, 0.56078434f },
			{ 0.003921569f, 0.3764706f, 0.22352941f },
			{ 0.44705883f, 0.21176471f, 0.0f } };

	/**
	 * State that picks the drawing method in initForGroup: 0 not done, 1 claimable, 2 claimed.
	 */
	public int type;
	public float x;
	public float y;
	/**
	 * Progress count, shown against the limit achieveData[num][achieveLimit].
	 */
	public int filishNum;
	public boolean visible;
	/**
	 * Achievement index: the row in achieveData, the position of the title clip, and the value
	 * matched against achieveResult[j][2] when claiming.
	 */
	public int num;

	/**
	 * Reward kind 0 to 5, used by both reward() and getReward(); other values draw the default
	 * icon and credit nothing.
	 */
	public int typeReward;
	public int rewardNum;

	Group group;
	/**
	 * Draws the row immediately, so the group must already exist when this is called.
	 */
	public AchieveT(int type, float x, float y, int filishNum, int num,
			boolean visible, int typeReward, int rewardNum,Group _group) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.filishNum = filishNum;
		this.visible = visible;
		this.num = num;
		this.typeReward = typeReward;
		this.rewardNum = rewardNum;
		this.group = _group;
		initForGroup();
		
	}
	/**
	 * Chooses icon image, offset and scale by typeReward; for any other value the initial image
	 * id, a zero offset and scale 1 stay in effect. The multiply sign and amount use fixed
	 * offsets. Each call builds new actors and overwrites the three reward fields.
	 */
	public void reward() {
		int imgID = 821;
		int niX = 0, niY = 0;
		float scale=1.0f;
		switch (typeReward) {
		case 0: 
			imgID =821;
			niX = 491;
			niY = -59;
			scale=0.52f;
			break;
		case 1: 
			imgID =720;
			niX = 472;
			niY = -69;
			scale=0.43f;
			break;
		case 2: 
			imgID =416;
			niX = 484;
			niY = -70;
			scale=0.36f;
			break;
		case 3: 
			imgID =404;
			niX = 496;
			niY = -69;
			scale=0.41f;
			break;
		case 4: 
			imgID =408;
			niX = 472;
			niY = -74;
			scale=0.39f;
			break;
		case 5: 
			imgID =412;
			niX = 472;
			niY = -70;
			scale=0.4f;
			break;
		default:
			break;
		}

		rewardIcon = new ActorImage(imgID, (int) x + niX, (int) y + niY ,group);
		rewardIcon.setScale(scale);
		rewardCha = new ActorImage(IMG_SHOPCHA, (int) x + 592, (int) y + 38,group);
		rewardCha.setScale(0.5f);
		rewardChaNum = new ActorNum(19, rewardNum, (int) x + 606, (int) y + 42,group);
		rewardChaNum.setScale(0.5f);


	}
	/**
	 * Adds rewardNum to the counter selected by typeReward, then saves even when typeReward
	 * matches no case. Type 1 also adds to the achieve screen's getDiamond total.
	 */
	public void getReward() {
		switch (typeReward) {
		case 0: 
			MyGameCanvas.tili.tiliNum += rewardNum;
			break;
		case 1: 
			GameEngine.gameDiamond += rewardNum;
			MyGameCanvas.achieve.getDiamond += rewardNum;
			break;
		case 2:  
			ShopJN.jnNum_Jiasu += rewardNum;
			break;
		case 3: 
			ShopJN.jnNum_Baozha += rewardNum;
			break;
		case 4: 
			ShopJN.jnNum_Bing += rewardNum;
			break;
		case 5: 
			ShopJN.jnNum_Jiaxue += rewardNum; 
			break;
		default:
			break;
		}
		MyGameCanvas.me.save();


	}
	/**
	 * reward() runs after whichever state was drawn, including an unknown state that draws
	 * nothing.
	 */
	public void initForGroup() {

		switch (type) {
		case 0: 
			achieveNo();
			break;

		case 1: 
			achieveGet();
			break;
		case 2: 

			achieveYes();
			break;

		default:
			break;
		}
		reward();
	}
	public void achieveNo() {

		achieve1 = new ActorImage(IMG_ACHIEVETIAO1, (int) x, (int) y,group);
		achieve4 = new ActorImage(IMG_ACHIEVECUP, (int) x, (int) y,group);
		achieve17 = new ActorImage(IMG_ACHIEVEZI2, (int) x + 310, (int) y + 36,group);
		// Example: num 20 is column 20/17 = 1 and row 20%17 = 3, so the clip starts at 180,180.
		achieve5 = new ActorClipImage(IMG_ACHOEVEWORD, (int) x + 118, (int) y -2,group);
		// Pick this achievement's title from the text sheet (17 titles per column)
		achieve5.setClip(num / 17 * 180, num % 17 * 60, 160, 60);
		achieve5.setColor(colorWord[0][0], colorWord[0][1], colorWord[0][2],1);

		achieve5.setTouchable(Touchable.disabled);
		achieve8 = new ActorImage(IMG_ACHIEVEKUANG, (int) x + 461, (int) y + 11,group);
		// With no progress a plain label replaces the bar and percentage.
		if (filishNum == 0) {
			achieve9 = new ActorImage(IMG_ACHIEVEZI1, (int) x + 473, (int) y + 23,group);
		} else {

			achieve10 = new ActorImage(IMG_ACHIEVETIAO4, (int) x + 471, (int) y + 41,group);
			// Example: limit 10 and filishNum 4 give a bar clip 28.4 wide out of 71 and a
			// percentage of 40.
			achieve11 = new ActorClipImage(IMG_ACHIEVETIAO5, (int) x + 471, (int) y + 41,group);
			// Progress bar width proportional to completion
			achieve11.setClip(0, 0, 71 * (filishNum * 1.0f / achieveData[num][achieveLimit]), 9);
			achieve12 = new ActorNum(7, (int) (100.0f * filishNum / achieveData[num][achieveLimit]),
					(int) x + 490, (int) y + 20,group);
			achieve13 = new ActorImage(IMG_ACHIEVEN, (int) x + 510, (int) y + 20,group);
		}
		// Each state builds this count with a different first argument, at the same position.
		achieveDoNum = new ActorNum(25, filishNum, achieveData[num][achieveLimit], 0,
				(int) x + 320 + 80, (int) y + 36 + 4,group);



	}
	public void achieveGet() {
		achieve1 = new ActorImage(IMG_ACHIEVETIAO2, (int) x, (int) y,group);
		achieve4 = new ActorImage(IMG_ACHIEVECUP, (int) x, (int) y,group);
		achieve17 = new ActorImage(IMG_ACHIEVEZI3, (int) x + 310, (int) y + 36,group);
		achieve5 = new ActorClipImage(IMG_ACHOEVEWORD, (int) x + 118, (int) y -2,group);
		achieve5.setClip(num / 17 * 180, num % 17 * 60, 160, 60);
		achieve5.setColor(colorWord[1][0], colorWord[1][1], colorWord[1][2],1);
		achieve5.setTouchable(Touchable.disabled);

		// Claim button; it exists only in this state, which is why visible() may touch it.
		achieve14 = new ActorImage(IMG_ACHIEVEBTN1, (int) x + 509, (int) y + 35, 10, false, HCENTER_VCENTER,
				GameLayer.top,group);
		achieve14.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGameCanvas.me.soundPlay(0);
				achieve14.setScale(1.1f);

				// Mark this achievement as claimed
				for (int j = 0; j < achieveResult.length; j++) {
					// Rows are matched by their third column, not by index, and only the first
					// match is updated.
					if (num == achieveResult[j][2]) {
						achieveResult[j][1] = 2; 
						break;
					}
				}
				// The claimed flag is saved on touchDown. The reward is credited and saved again
				// only on touchUp.
				MyGameCanvas.me.save();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				achieve14.setScale(1f);

				// Replaces this row with the claimed version before the reward is credited.
				visible(false);
				getReward();
			}
		});
		achieve15 = new ActorImage(IMG_ACHIEVEGET, (int) x + 481, (int) y + 20,group);

		achieve15.setTouchable(Touchable.disabled);
		achieveDoNum = new ActorNum(26, filishNum, achieveData[num][achieveLimit], 0,
				(int) x + 320 + 80, (int) y + 36 + 4,group);

	}

	/**
	 * Applies isVisible to the current actors, then builds the claimed row and fresh reward actors
	 * whatever the argument. It uses achieve14 and achieve15, so it depends on the row having been
	 * built by achieveGet, and it is called from that claim button.
	 */
	public void visible(boolean isVisible) {
		achieve1.setVisible(isVisible);

		achieve4.setVisible(isVisible);
		achieve5.setVisible(isVisible);
		achieve17.setVisible(isVisible);
		achieve14.setVisible(isVisible);
		achieve15.setVisible(isVisible);
		achieveDoNum.setVisible(isVisible);
		rewardIcon.setVisible(isVisible);
		rewardCha.setVisible(isVisible);
		rewardChaNum.setVisible(isVisible);
		achieveYes();
		reward();

	}
	/**
	 * Claimed state: the third title colour and an OK image, with no button or progress bar.
	 */
	public void achieveYes() {



		achieve1 = new ActorImage(IMG_ACHIEVETIAO3, (int) x, (int) y,group);
		achieve4 = new ActorImage(IMG_ACHIEVECUP, (int) x, (int) y,group);
		achieve17 = new ActorImage(IMG_ACHIEVEZI4, (int) x + 310, (int) y + 36,group);
		achieve5 = new ActorClipImage(IMG_ACHOEVEWORD, (int) x + 118, (int) y -2,group);
		achieve5.setClip(num / 17 * 180, num % 17 * 60, 160, 60);
		achieve5.setColor(colorWord[2][0], colorWord[2][1], colorWord[2][2],1);
		achieve5.setTouchable(Touchable.disabled);
		achieve16 = new ActorImage(IMG_ACHIEVEOK, (int) x + 473, (int) y -6, group);
		achieveDoNum = new ActorNum(27, filishNum, achieveData[num][achieveLimit], 0,
				(int) x + 320 + 80, (int) y + 36 + 4,group);

	}
	/**
	 * The assignment inside the first call keeps the field y equal to the background strip's new
	 * y. Rows rebuilt later by visible() therefore appear at the scrolled position, while x never
	 * changes.
	 */
	public void move(float speedY) {
		achieve1.setPosition(achieve1.getX(), y= achieve1.getY()+speedY);
		achieve4.setPosition(achieve4.getX(), achieve4.getY()+speedY);
		achieve5.setPosition(achieve5.getX(), achieve5.getY()+speedY);
		achieve17.setPosition(achieve17.getX(), achieve17.getY()+speedY);
		// These actors exist only in some states. The reward actors and the progress count always
		// exist after construction.
		if (achieve8 != null) {
			achieve8.setPosition(achieve8.getX(), achieve8.getY()+speedY);
		}
		if (achieve9 != null) {
			achieve9.setPosition(achieve9.getX(), achieve9.getY()+speedY);
		}
		if (achieve10 != null) {
			achieve10.setPosition(achieve10.getX(), achieve10.getY()+speedY);
		}
		if (achieve11 != null) {
			achieve11.setPosition(achieve11.getX(), achieve11.getY()+speedY);
		}
		if (achieve12 != null) {
			achieve12.setPosition(achieve12.getX(), achieve12.getY()+speedY);
		}
		if (achieve13 != null) {
			achieve13.setPosition(achieve13.getX(), achieve13.getY()+speedY);
		}
		if (achieve14 != null) {
			achieve14.setPosition(achieve14.getX(), achieve14.getY()+speedY);
		}
		if (achieve15 != null) {
			achieve15.setPosition(achieve15.getX(), achieve15.getY()+speedY);
		}
		if (achieve16 != null) {
			achieve16.setPosition(achieve16.getX(), achieve16.getY()+speedY);
		}
		rewardIcon.setPosition(rewardIcon.getX(), rewardIcon.getY()+speedY);
		rewardCha.setPosition(rewardCha.getX(), rewardCha.getY()+speedY);
		rewardChaNum.setPosition(rewardChaNum.getX(), rewardChaNum.getY()+speedY);
		achieveDoNum.setPosition(achieveDoNum.getX(), achieveDoNum.getY()+speedY);

	}
	
	/**
	 * Removes the group passed to the constructor, together with every actor built into it.
	 */
	public void dispose() {
		GameStage.removeActor(group);
	}

}
