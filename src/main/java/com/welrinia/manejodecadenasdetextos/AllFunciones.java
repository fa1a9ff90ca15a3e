package com.welrinia.manejodecadenasdetextos;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Base of the app's screens. The menu's drawer items do what the menu's buttons of the same name
 * do, and the system back on any other screen goes back to the menu, which finished when it
 * opened that screen.
 */
public class AllFunciones extends AppCompatActivity
implements NavigationView.OnNavigationItemSelectedListener {

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		// Each drawer item clicks the menu button of the same name, so the drawer and the buttons
		// share one action.
		if (item.getItemId() == R.id.nav_contacto) {
			findViewById(R.id.btnContacto).performClick();
		}
		if (item.getItemId() == R.id.nav_salir) {
			findViewById(R.id.btnSalir).performClick();
		}
		// The drawer closes after any item, including one with no branch above; returning true
		// marks the item as handled.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Other screens start the menu before finishing, since no menu is left below them.
		if (!(this instanceof MenuPrincipal)) {
			startActivity(new Intent(this, MenuPrincipal.class));
		}
		super.onBackPressed();
	}
}
