/*
 * Mutable holder for one game's string fields and two flags, filled and read through plain
 * accessors.
 */
package com.a51.fo.game;

public final class GameItem {

	private String id;
	private String name;
	private String ename;
	private String title;
	private String smallPic;
	/**
	 * type has a setter but no getter here, so this class stores it but never hands it back.
	 */
	private String type;
	private String content;
	private String descr;
	private String extra;

	/**
	 * Starts false and setChecked can move it either way.
	 */
	private boolean checked = false;
	/**
	 * Starts false; only markFinished writes it, so once true it never goes back to false.
	 */
	private boolean finished = false;
	
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final void setChecked(boolean checked) {
		this.checked = checked;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getEname() {
		return ename;
	}
	public final void setEname(String ename) {
		this.ename = ename;
	}
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final String getSmallPic() {
		return smallPic;
	}
	public final void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}
	public final String getContent() {
		return content;
	}
	public final void setType(String type) {
		this.type = type;
	}
	public final String getDescr() {
		return descr;
	}
	public final void setContent(String content) {
		this.content = content;
	}
	public final String getExtra() {
		return extra;
	}
	public final void setDescr(String descr) {
		this.descr = descr;
	}
	public final void setExtra(String extra) {
		this.extra = extra;
	}
	public final boolean isChecked() {
		return checked;
	}
	public final boolean isFinished() {
		return finished;
	}
	public final void markFinished(){
		this.finished = true;
	}
	
}
