/*
 * Rewrites the text of one EditText in place: both buttons share the same onClick, and each
 * replaces the field's content with its upper- or lower-case form.
 */
package com.welrinia.manejodecadenasdetextos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Local tool: turns the typed text to upper or lower case.
 */
public class ConvMayusculasMinusculas extends AllFunciones
implements View.OnClickListener {

	EditText txtTexto;
	Button btnMayusculas, btnMinusculas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conv_mayusculas_minusculas);
		txtTexto = (EditText) findViewById(R.id.txtTexto);
		btnMayusculas = (Button) findViewById(R.id.btnMayusculas);
		btnMinusculas = (Button) findViewById(R.id.btnMinusculas);

		btnMayusculas.setOnClickListener(this);
		btnMinusculas.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == btnMayusculas) {
			// With no Locale given, the conversion follows the device's default locale, and
			// letters outside ASCII such as ñ change too.
			txtTexto.setText(txtTexto.getText().toString().toUpperCase());
		}
		if (v == btnMinusculas) {
			txtTexto.setText(txtTexto.getText().toString().toLowerCase());
		}
	}
}
