/*
 * Callbacks the game makes into the host platform: more-games pages, exit, SMS billing setup,
 * sending and checks, and the music setting.
 */
package com.belreno.GameEntry;

public interface MyMessage {
	public void MoreGame();// 更多游戏
	public void exit(); //退出游戏
	public void smsInit();// 短信计费初始化
	public void toMore();//去更多
	public boolean isMusicEnabled();// 判断是否启用游戏音乐

	public void sendSMS(int msgIdx);// 发送短信

	/** 判断是否可以计费 */
	public boolean isBilling(int msgIdx);

	public void addSmsDialog(int id, boolean isWarn, boolean isOffLine);



}
