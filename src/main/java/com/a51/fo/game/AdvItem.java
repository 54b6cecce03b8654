/*
 * Serializable value holder that pairs a picture string with a game id, through plain getters and
 * setters.
 */
package com.a51.fo.game;

import java.io.Serializable;

public final class AdvItem implements Serializable {

	private String pic;
	private String gameId;
	
	public final String getPic() {
		return pic;
	}
	public final void setPic(String pic) {
		this.pic = pic;
	}
	public final String getGameId() {
		return gameId;
	}
	public final void setGameId(String gameId) {
		this.gameId = gameId;
	}
}
