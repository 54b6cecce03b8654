/*
 * Plain data holder for a message, with public fields assigned directly.
 */
package com.a51.fo.model.message;

public final class MessageItem
{
	public String content;
	public String imageUrl;
	public String title;
	public String url;

	public final String toString()
	{
		// Null fields print as the text null.
		return "img=" + this.imageUrl + ",title=" + this.title + ",url=" + this.url + ",content=" + this.content;
	}
}
