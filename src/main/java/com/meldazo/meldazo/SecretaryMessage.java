/*
 * Shows a bundled HTML page in a WebView with a transparent background, and offers an options menu
 * whose items either send an image with a download message through a system chooser or open
 * another screen. onCreate loads the page once, and the menu methods run each time the user picks
 * an item.
 */
package com.meldazo.meldazo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

public class SecretaryMessage extends Activity
{
	/**
	 * Holds the latest send intent, set by the share or email branch each time one is picked, and
	 * null until then.
	 */
	Intent intent = null ;
	Intent chooser = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secretary_message);
		WebView view = findViewById(R.id.webView1);
		view.loadUrl("file:///android_asset/secretary.html");
		view.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		if (id == R.id.share) {
			// Joins the drawable's int resource id onto an android.resource URI so the receiving
			// app can read the image through EXTRA_STREAM.
			Uri imageUri = Uri.parse("android.resource://com.meldazo.meldazo/drawable/" + R.drawable.downloadapp);
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, "Download our college App on college.example");
			chooser = Intent.createChooser(intent, "Send Image");
			startActivity(chooser);
			
			return true;
		}
		
		if (id == R.id.email) {
			Uri imageUri = Uri.parse("android.resource://com.meldazo.meldazo/drawable/" + R.drawable.downloadapp);
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, "Download our college App on college.example");
			chooser = Intent.createChooser(intent, "Send Image");
			startActivity(chooser);
			return true;
		}
		
		if (id == R.id.activity_a) {
			// This local intent shadows the field, so the field keeps whatever a send branch last
			// stored.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			return true;
		}
		
		if (id == R.id.activity_b) {
			Intent intent = new Intent(this, Dream.class);
			startActivity(intent);
		}
		
		return super.onOptionsItemSelected(item);
	}
}
