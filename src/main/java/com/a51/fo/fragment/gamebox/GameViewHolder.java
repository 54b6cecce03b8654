/*
 * Caches one game row's child views, looked up once on inflation and kept as the row's tag to skip
 * findViewById.
 */
package com.a51.fo.fragment.gamebox;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GameViewHolder
{

	public RelativeLayout layout;
	public ImageView icon;
	public TextView name;
	public TextView type;
	public TextView size;
	public ProgressBar progressBar;
	public TextView button;
}
