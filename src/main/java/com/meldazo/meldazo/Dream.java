/*
 * Shows the activity_dream layout as its whole screen when created, with no other behaviour.
 */
package com.meldazo.meldazo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the college's dream picture.
 */
public class Dream extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dream);
	}
}
