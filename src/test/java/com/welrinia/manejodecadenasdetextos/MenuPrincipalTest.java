/*
 * Drives MenuPrincipal under Robolectric and checks what each action leaves behind: the intent it
 * starts, its extras, whether the menu finishes and the scroll offset kept in shared preferences.
 * Helpers build a set-up menu and step the drawer animation so open or closed states can be
 * asserted.
 */
package com.welrinia.manejodecadenasdetextos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 1-4 and 8: the start, the menu's buttons, its drawer and the way back to it. */
@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

	private static MenuPrincipal abrirMenu(Intent intent) {
		// setup() takes the menu through create, start, resume and visible, so its views and
		// listeners exist before any click; callers pass a null intent.
		return Robolectric.buildActivity(MenuPrincipal.class, intent).setup().get();
	}

	private static void esperarCajon(DrawerLayout drawer) {
		// Sixty steps of 16 ms move the paused main looper on by almost a second, and
		// computeScroll after each lets the drawer advance its slide, so an opening or closing has
		// finished before the check.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
	}

	/** The start: the launcher intent opens the menu, whose screen is written to a PNG. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void arrancaDesdeElLanzador() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		// The package manager resolves the launcher activity from the manifest, so the cast to
		// MenuPrincipal below fails if the launcher is another screen.
		Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		Activity menu = Robolectric.buildActivity(
				Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador).setup().get();

		MenuPrincipal menuPrincipal = (MenuPrincipal) menu;
		assertEquals("Manejo de cadenas de textos", menuPrincipal.getSupportActionBar().getTitle());
		assertEquals("Texto a hexadecimal", menuPrincipal.btnCadHex.getText().toString());
		assertEquals("Menú", menuPrincipal.btnMenu.getText().toString());

		View pantalla = menu.getWindow().getDecorView();
		// The screen is 360 dp wide at xhdpi, so the bitmap is 720 pixels wide; native graphics
		// mode makes draw produce real pixels.
		Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
		pantalla.draw(new Canvas(imagen));
		File png = new File("target/menu-principal.png").getAbsoluteFile();
		try (FileOutputStream salida = new FileOutputStream(png)) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Pantalla del menú: " + png);
	}

	@Test
	public void botonDeHerramientaAbreLaPaginaWebYGuardaElScroll() {
		MenuPrincipal menu = abrirMenu(null);
		menu.scrollMenu.scrollTo(0, 120);
		menu.btnCadHex.performClick();

		Intent siguiente = shadowOf(menu).getNextStartedActivity();
		assertEquals(VistaWeb.class.getName(), siguiente.getComponent().getClassName());
		assertEquals("https://herramientas.example/convertidor-textos-letras-palabras-parrafos-cadena-string-hexadecimal-en-linea-online.php",
				siguiente.getStringExtra("url"));
		assertEquals("Texto a hexadecimal", siguiente.getStringExtra("txt"));
		// -1 as default tells a missing key apart from a stored 0; the key is read as spelled,
		// lastcroll.
		assertEquals(120, menu.getSharedPreferences("perfil", Context.MODE_PRIVATE).getInt("lastcroll", -1));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void salirContactoYMenu() {
		MenuPrincipal menu = abrirMenu(null);
		menu.btnMenu.performClick();
		esperarCajon(menu.drawer);
		assertTrue(menu.drawer.isDrawerOpen(GravityCompat.START));

		menu.drawer.closeDrawer(GravityCompat.START);
		esperarCajon(menu.drawer);
		Toolbar toolbar = (Toolbar) menu.findViewById(R.id.toolbar);
		// Clicking every ImageButton in the toolbar reaches its navigation icon, which is expected
		// to open the drawer just as btnMenu did.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		esperarCajon(menu.drawer);
		assertTrue(menu.drawer.isDrawerOpen(GravityCompat.START));

		menu.btnContacto.performClick();
		assertEquals(Contacto.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());

		// A second menu is needed because the first is already finishing after starting Contacto.
		MenuPrincipal otro = abrirMenu(null);
		otro.btnSalir.performClick();
		assertTrue(otro.isFinishing());
		assertNull(shadowOf(otro).getNextStartedActivity());
	}

	@Test
	public void elementosDelCajon() {
		MenuPrincipal menu = abrirMenu(null);
		NavigationView navegacion = (NavigationView) menu.findViewById(R.id.nav_view);
		menu.drawer.openDrawer(GravityCompat.START);
		esperarCajon(menu.drawer);

		// The call goes through the navigation listener, AllFunciones.onNavigationItemSelected,
		// which clicks btnContacto and then closes the drawer.
		navegacion.getMenu().performIdentifierAction(R.id.nav_contacto, 0);
		esperarCajon(menu.drawer);
		assertFalse(menu.drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(Contacto.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());

		MenuPrincipal otro = abrirMenu(null);
		((NavigationView) otro.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_salir, 0);
		assertTrue(otro.isFinishing());
	}

	/** Back from the screen a button opened gives the menu again, at the offset it was left. */
	@Test
	public void vuelveAlMenuEnElScrollGuardado() {
		MenuPrincipal menu = abrirMenu(null);
		menu.scrollMenu.scrollTo(0, 150);
		// This button is expected to start VistaWeb, as the next line builds one from the started
		// intent.
		menu.btnMayMin.performClick();

		VistaWeb pagina = Robolectric.buildActivity(VistaWeb.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		// AllFunciones.onBackPressed starts the menu first, since a VistaWeb is not a
		// MenuPrincipal, then the default back finishes the page.
		pagina.onBackPressed();
		assertTrue(pagina.isFinishing());

		Intent deVuelta = shadowOf(pagina).getNextStartedActivity();
		assertEquals(MenuPrincipal.class.getName(), deVuelta.getComponent().getClassName());
		ScrollView scroll = abrirMenu(deVuelta).scrollMenu;
		// 150 comes back because the new menu reads the offset stored when the button was clicked.
		assertEquals(150, scroll.getScrollY());
	}
}
