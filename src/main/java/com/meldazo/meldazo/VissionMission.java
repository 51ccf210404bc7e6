/*
 * Presents the vision page in a WebView with a transparent background and supplies a menu for
 * sharing a download image or switching screens. onCreate inflates the layout and loads the asset.
 * onCreateOptionsMenu fills the menu from R.menu.main, and onOptionsItemSelected compares the
 * picked item's id against each known id in order, acting on the first match.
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

public class VissionMission extends Activity
{
	/**
	 * Set by the share and email branches to the latest send intent.
	 */
	Intent intent = null ;
	Intent chooser = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vission_mission);
		WebView view = findViewById(R.id.webView1);
		// Loads vision.html from the bundled assets folder.
		view.loadUrl("file:///android_asset/vision.html");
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
			// The image is referred to by an android.resource URI built from the drawable's int
			// id, which receivers read through EXTRA_STREAM.
			Uri imageUri = Uri.parse("android.resource://com.meldazo.meldazo/drawable/" + R.drawable.downloadapp);
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			// The text extra goes alongside the image, so apps that take only text still receive
			// the message.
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
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			return true;
		}
		
		if (id == R.id.activity_b) {
			// Declares a local intent that shadows the field, leaving the field unchanged.
			Intent intent = new Intent(this, Dream.class);
			startActivity(intent);
		}
		
		return super.onOptionsItemSelected(item);
	}
}
