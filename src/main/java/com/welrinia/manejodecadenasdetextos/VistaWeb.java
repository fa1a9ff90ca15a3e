package com.welrinia.manejodecadenasdetextos;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the tool page given in the "url" extra, with the "txt" extra as title. The pages are
 * script pages and open inside the WebView.
 */
public class VistaWeb extends AllFunciones {

	WebView webVista;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vista_web);
		// A missing "txt" extra gives a null title.
		setTitle(getIntent().getStringExtra("txt"));
		webVista = (WebView) findViewById(R.id.webVista);
		webVista.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, links would leave for an outside browser; this keeps them
		// inside the view.
		webVista.setWebViewClient(new WebViewClient());
		webVista.loadUrl(getIntent().getStringExtra("url"));
	}
}
