/*
 * Dialog with two wheels. The left wheel lists the caller's strings and starts on the third one.
 * The right wheel lists the digits 0 to 9. The layout and both adapters are set up in the
 * constructor, so the wheels already exist before the dialog is shown. getLeftWheel lets callers
 * read or move the left wheel's selection.
 */
package com.brilanix.customer.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brilanix.customer.R;
import com.rennetix.library.view.wheelview.ArrayWheelAdapter;
import com.rennetix.library.view.wheelview.NumericWheelAdapter;
import com.rennetix.library.view.wheelview.WheelView;

public class MyTwoWheelDialog extends Dialog {
	private OnCustomDialogListener customDialogListener;
	private String[] leftWheelStrings;
	private WheelView leftWheel;
	private WheelView rightWheel;
	private String name;
	
	public WheelView getLeftWheel() {
		return leftWheel;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The callback always receives an empty string, whichever view was clicked.
			customDialogListener.back("");
		}
	};

	/**
	 * Callback that receives a string result from the dialog.
	 */
	public interface OnCustomDialogListener {
		public void back(String result);
	}

	public MyTwoWheelDialog(Context context, String name, String[] leftWheelStrings,
			OnCustomDialogListener customDialogListener) {
		super(context);
		this.name = name;
		this.leftWheelStrings = leftWheelStrings;
		this.customDialogListener = customDialogListener;
		// The content view is set in the constructor, so findViewById below finds the wheels
		// before onCreate runs.
		setContentView(R.layout.layout_wheel);
		leftWheel = (WheelView) findViewById(R.id.leftWheel);
		leftWheel.setAdapter(new ArrayWheelAdapter<String>(leftWheelStrings));
		// Index 2 selects the third string, so a list {"a","b","c","d"} opens on "c".
		leftWheel.setCurrentItem(2);
		rightWheel = (WheelView) findViewById(R.id.rightWheel);
		// Bounds 0 and 9 are both included, giving ten values.
		rightWheel.setAdapter(new NumericWheelAdapter(0, 9));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
