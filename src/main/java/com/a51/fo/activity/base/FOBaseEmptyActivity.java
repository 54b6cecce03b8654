/*
 * Base for screens with a shared title bar. onCreate inflates contentLayoutId, binds the back,
 * action and title views, and wires the back button. A subclass sets contentLayoutId before
 * calling super.onCreate to use its own layout.
 */
package com.a51.fo.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.a51.fo.R;

/**
 * 空Activity基类
 * 仅作为具有统一标题栏的新Activity的基类
 */
public class FOBaseEmptyActivity extends FOBaseActivity {

	/**
	 * Read only once, in onCreate, so a change made after super.onCreate has no effect.
	 */
	protected int contentLayoutId = R.layout.activity_base_empty;
	protected Button backButton;
	protected Button deleteButton;
	protected TextView titleView;

	/**
	 * Valid only after onCreate, because titleView is null until then.
	 */
	@Override
	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public final void setTitleText(String text) {
		titleView.setText(text);
	}

	protected void onDeleteClicked() {
		// override to implement
	}

	/**
	 * The action button stays hidden until this call, which shows it with the system delete icon
	 * and attaches an EmptyActivityActionListener.
	 */
	protected final void showDeleteButton() {
		deleteButton.setVisibility(View.VISIBLE);
		deleteButton.setBackgroundResource(android.R.drawable.ic_menu_delete);
		deleteButton.setOnClickListener(new EmptyActivityActionListener(this));
	}

	protected void goBack() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(contentLayoutId);

		backButton = (Button) findViewById(R.id.button_back);
		deleteButton = (Button) findViewById(R.id.button_action);
		titleView = (TextView) findViewById(R.id.button_title);

		backButton.setOnClickListener(new EmptyActivityBackListener(this));
	}

}
