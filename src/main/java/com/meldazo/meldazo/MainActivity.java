package com.meldazo.meldazo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: an image with its word under it for each page; a click on either opens that page.
 */
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		opens(R.id.imgvision, R.id.txtvision, VissionMission.class);
		opens(R.id.imgsecretary, R.id.txtsecretary, SecretaryMessage.class);
		opens(R.id.imgvicechairman, R.id.txtvicechairman, ViceChairmanMessage.class);
		opens(R.id.imgviceprincipal, R.id.txtviceprincipal, VicePrincipalMessage.class);
	}

	private void opens(int image, int word, Class<? extends Activity> screen) {
		View.OnClickListener listener = v -> startActivity(new Intent(this, screen));
		findViewById(image).setOnClickListener(listener);
		findViewById(word).setOnClickListener(listener);
	}
}
