/*
 * Starts each screen the menu opens on its own, with an explicit intent carrying the extras the
 * menu would add, and checks what the screen shows or the intent it starts.
 */
package com.welrinia.manejodecadenasdetextos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 5-7: the screens the menu opens, each started by an intent like the menu's. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	private static Intent hacia(Class<?> pantalla) {
		return new Intent(RuntimeEnvironment.getApplication(), pantalla);
	}

	@Test
	public void vistaWebMuestraLaPaginaConSuTitulo() {
		Intent intent = hacia(VistaWeb.class)
				.putExtra("url", "https://herramientas.example/invertir-reversar-texto-cadena-online-en-linea.php")
				.putExtra("txt", "Invertir texto");
		// The title comes from the txt extra and the page from url; ShadowWebView records the last
		// loaded URL instead of fetching it.
		VistaWeb pagina = Robolectric.buildActivity(VistaWeb.class, intent).setup().get();

		assertEquals("Invertir texto", pagina.getSupportActionBar().getTitle());
		ShadowWebView web = shadowOf(pagina.webVista);
		assertEquals("https://herramientas.example/invertir-reversar-texto-cadena-online-en-linea.php", web.getLastLoadedUrl());
		assertTrue(pagina.webVista.getSettings().getJavaScriptEnabled());
		// A WebViewClient being set means links followed from the page load in this WebView.
		assertNotNull(web.getWebViewClient());
	}

	@Test
	public void convierteAMayusculasYMinusculas() {
		ConvMayusculasMinusculas conv = Robolectric.buildActivity(ConvMayusculasMinusculas.class, hacia(ConvMayusculasMinusculas.class)).setup().get();
		// The ñ checks that case mapping covers letters outside ASCII.
		conv.txtTexto.setText("Hola Mundo ñ");

		conv.btnMayusculas.performClick();
		assertEquals("HOLA MUNDO Ñ", conv.txtTexto.getText().toString());
		conv.btnMinusculas.performClick();
		assertEquals("hola mundo ñ", conv.txtTexto.getText().toString());
	}

	@Test
	public void contactoAbreElCorreo() {
		Contacto contacto = Robolectric.buildActivity(Contacto.class, hacia(Contacto.class)).setup().get();
		contacto.btnCorreo.performClick();

		// Robolectric records the started intent, so no mail app is needed; the address comes from
		// the correo_contacto string.
		Intent correo = shadowOf(contacto).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, correo.getAction());
		assertEquals("mailto:contacto@herramientas.example", correo.getDataString());
	}
}
