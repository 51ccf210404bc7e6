/*
 * Displays the vice chairman page from the app's assets in a transparent WebView and adds a menu
 * for sending a promotional image or moving to other screens. The page loads once in onCreate.
 * Each later menu pick runs through onOptionsItemSelected, which builds the matching intent and
 * starts it.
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

public class ViceChairmanMessage extends Activity
{
	/**
	 * Reassigned by the share and email branches, and otherwise left null.
	 */
	Intent intent = null ;
	Intent chooser = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vice_chairman_message);
		WebView view = findViewById(R.id.webView1);
		// The transparent background lets the layout behind the WebView show through the HTML
		// page.
		view.loadUrl("file:///android_asset/vice_chairman.html");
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
			Uri imageUri = Uri.parse("android.resource://com.meldazo.meldazo/drawable/" + R.drawable.downloadapp);
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, "Download our college App on college.example");
			chooser = Intent.createChooser(intent, "Send Image");
			startActivity(chooser);
			
			return true;
		}
		
		// Builds the same send intent as the share branch, with the same image and text.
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
			Intent intent = new Intent(this, Dream.class);
			startActivity(intent);
		}
		
		// Any item not matched above, and the activity_b item after its screen has started, goes
		// to the Activity's default handling.
		return super.onOptionsItemSelected(item);
	}
}
