/*
 * Stages a scene can be in; BaseScene.setStage switches between them and restarts the stage clock.
 */
package com.IxraRex.game.basic;

public enum GameStage {
	GameStart(1), GameOngoing(2), GameEnd(3),GameHelp(4);

	private int code;

	private GameStage(int code) {
		this.code = code;
	}
}
