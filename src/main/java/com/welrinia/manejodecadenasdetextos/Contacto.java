/*
 * Gives the contact screen one button that asks the system to compose a mail: the click builds an
 * ACTION_SENDTO intent with a mailto: URI from the correo_contacto string, so only mail apps
 * answer it.
 */
package com.welrinia.manejodecadenasdetextos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shows the contact address and opens the mail app to write to it.
 */
public class Contacto extends AllFunciones
implements View.OnClickListener {

	Button btnCorreo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacto);
		btnCorreo = (Button) findViewById(R.id.btnCorreo);

		btnCorreo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == btnCorreo) {
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.correo_contacto))));
		}
	}
}
