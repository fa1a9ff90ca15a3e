/*
 * Shows the app's main menu (a scrolling list of tool buttons, a navigation drawer and a banner
 * ad) and starts the screen each button picks. onClick maps each button to a target through
 * ProximaActivity, which stores the target class in goClass and hands off to nextActivity.
 * nextActivity saves the menu's scroll offset in the "perfil" preferences, starts the target and
 * finishes the menu; onCreate reads that offset back, so the saved value links one visit of the
 * menu to the next. Tool buttons go to VistaWeb with a page path and their label when the
 * isversionweb string is "si", and to ConvMayusculasMinusculas otherwise.
 */
package com.welrinia.manejodecadenasdetextos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public class MenuPrincipal extends AllFunciones
implements View.OnClickListener {

	/**
	 * Kept as a field because onClick opens it from btnMenu as well as through the toolbar toggle.
	 */
	DrawerLayout drawer;
	ScrollView scrollMenu;
	Button btnMayMin, btnTamCad, btnInvCad, btnContPal, btnContPalCad, btnCadHex, btnHexCad, btnCadBin, btnBinCad, btnBase64CodCad;
	Button btnBase64DecCad, btnUrlCodCad, btnUrlDecCad, btnSalir, btnContacto, btnMenu;
	SharedPreferences settings;
	/**
	 * Target screen for the next launch; ProximaActivity writes it just before nextActivity reads
	 * it, so it holds only the most recent choice.
	 */
	Class goClass;

	@Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_main);
  // Must be assigned before the scroll restore below runs, because the posted task reads the saved
  // offset from it.
  settings = getSharedPreferences("perfil",Context.MODE_PRIVATE);
  AdView mAdView;
  mAdView = (AdView) findViewById(R.id.adView);

   // loadAd fetches the banner in the background, so building the menu goes on without waiting for
   // the ad.
   AdRequest adRequest = new AdRequest.Builder()
           .setRequestAgent("android_studio:ad_template").build();

  mAdView.loadAd(adRequest);
  // The restore below is posted rather than run at once because the scroll view has no laid-out
  // content yet, and a scroll attempted now would be held at the top.
  scrollMenu = (ScrollView) findViewById(R.id.scrollMenu);
  // Opened again, the menu shows where it was left (nextActivity saves the offset).
  scrollMenu.post(() -> scrollMenu.scrollTo(0, settings.getInt("lastcroll", 0)));
  btnMayMin = (Button) findViewById(R.id.btnMayMin);
  btnTamCad = (Button) findViewById(R.id.btnTamCad);
  btnInvCad = (Button) findViewById(R.id.btnInvCad);
  btnContPal = (Button) findViewById(R.id.btnContPal);
  btnContPalCad = (Button) findViewById(R.id.btnContPalCad);
  btnCadHex = (Button) findViewById(R.id.btnCadHex);
  btnHexCad = (Button) findViewById(R.id.btnHexCad);
  btnCadBin = (Button) findViewById(R.id.btnCadBin);
  btnBinCad = (Button) findViewById(R.id.btnBinCad);
  btnBase64CodCad = (Button) findViewById(R.id.btnBase64CodCad);
  btnBase64DecCad = (Button) findViewById(R.id.btnBase64DecCad);
  btnUrlCodCad = (Button) findViewById(R.id.btnUrlCodCad);
  btnUrlDecCad = (Button) findViewById(R.id.btnUrlDecCad);
  btnSalir = (Button) findViewById(R.id.btnSalir);
  btnContacto = (Button) findViewById(R.id.btnContacto);
  btnMenu = (Button) findViewById(R.id.btnMenu);

  // One listener for all sixteen buttons; onClick tells them apart by comparing the clicked view
  // with each field.
  btnMayMin.setOnClickListener(this);
  btnTamCad.setOnClickListener(this);
  btnInvCad.setOnClickListener(this);
  btnContPal.setOnClickListener(this);
  btnContPalCad.setOnClickListener(this);
  btnCadHex.setOnClickListener(this);
  btnHexCad.setOnClickListener(this);
  btnCadBin.setOnClickListener(this);
  btnBinCad.setOnClickListener(this);
  btnBase64CodCad.setOnClickListener(this);
  btnBase64DecCad.setOnClickListener(this);
  btnUrlCodCad.setOnClickListener(this);
  btnUrlDecCad.setOnClickListener(this);
  btnSalir.setOnClickListener(this);
  btnContacto.setOnClickListener(this);
  btnMenu.setOnClickListener(this);

  Toolbar toolbar = findViewById(R.id.toolbar);
  setSupportActionBar(toolbar);

  drawer = findViewById(R.id.drawer_layout);
  NavigationView navigationView = findViewById(R.id.nav_view);

  // The toggle puts the drawer indicator on the toolbar and opens or closes the drawer when
  // tapped; syncState matches the indicator to the drawer's current open or closed state.
  ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
          this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
  drawer.addDrawerListener(toggle);
  toggle.syncState();

  // AllFunciones handles the drawer's items.
  navigationView.setNavigationItemSelectedListener(this);
 }

 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
  // Returning true lets the inflated options menu appear in the toolbar.
  getMenuInflater().inflate(R.menu.main, menu);
  return true;
 }
	@Override
	public void onClick(View v) {
		// The cast holds because every view registered with this listener in onCreate is a Button;
		// its text is passed on as the txt extra for the web pages.
		Button btn = (Button) v;

		// These are separate ifs, not an else chain, but v can equal only one field, so at most
		// one branch runs. For a tool button the isversionweb string picks between the web page,
		// given as a relative path plus the button's text, and the local screen.
		if (v == btnMayMin) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-textos-letras-palabras-mayusculas-minusculas-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}

		// Every tool button below follows the same pattern: only the page path differs in the web
		// branch, and the local branch starts ConvMayusculasMinusculas for each of them.
		if (v == btnTamCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "contador-de-caracteres-letras-texto-en-parrafo-online-en-linea.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnInvCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "invertir-reversar-texto-cadena-online-en-linea.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnContPal) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "contador-de-palabras-letras-texto-en-parrafo-online-en-linea.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnContPalCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "contador-de-palabras-buscar-en-texto-en-parrafo-online-en-linea.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnCadHex) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-textos-letras-palabras-parrafos-cadena-string-hexadecimal-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnHexCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-hexadecimal-textos-letras-palabras-parrafos-cadena-string-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnCadBin) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-texto-letras-palabras-parrafos-cadena-string-a-binario-binary-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnBinCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-binario-binary-a-texto-letras-palabras-parrafos-cadena-string-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnBase64CodCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-base64-encode-codificar-letras-palabras-parrafos-cadena-string-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnBase64DecCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-base64-decode-codificar-url-letras-palabras-parrafos-cadena-string-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnUrlCodCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-url-encode-codificar-url-letras-palabras-parrafos-cadena-string-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		if (v == btnUrlDecCad) {
			if (getString(R.string.isversionweb).equals("si")) {
				ProximaActivity(VistaWeb.class, "convertidor-url-decode-codificar-url-letras-palabras-parrafos-cadena-string-en-linea-online.php", btn.getText().toString());
			}else{
				ProximaActivity(ConvMayusculasMinusculas.class);
			}
		}
		// Closes the menu without saving the scroll position.
		if (v == btnSalir) {
			finish();
		}
		if (v == btnContacto) {
			// Contacto opens the same way in both versions, through the launch path without
			// extras, so the scroll offset is saved here too.
			ProximaActivity(Contacto.class);
		}
		if (v == btnMenu) {
			// Opens the drawer from the start edge (the left in left-to-right layouts) without
			// leaving the menu or touching the scroll position.
			drawer.openDrawer(GravityCompat.START);
		}

	}

	/**
	 * Saves the scroll offset, then builds the launch intent for goClass with url and txt extras.
	 * The url is used as given when it contains "http" anywhere; otherwise it is treated as a page
	 * path and appended to the tool host's base address, so
	 * "invertir-reversar-texto-cadena-online-en-linea.php" gets the prefix.
	 */
	private void nextActivity(String url, String txt) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("lastcroll", scrollMenu.getScrollY());
		// commit writes synchronously, so the offset is stored before finish ends this activity
		// and a later onCreate can read it.
		editor.commit();
		ClosedbConn();
		Intent i = new Intent();
		i.setClass(MenuPrincipal.this, goClass);
		if (url.indexOf("http")>-1){
			i.putExtra("url", url);
		} else {
			i.putExtra("url", "https://herramientas.example/" + url); //agregar la URL del host
		}
		i.putExtra("txt", txt);
		startActivity(i);
		// Finishing removes the menu, so a later visit builds it anew through onCreate, which is
		// where the saved offset is restored.
		finish();
	}
	/**
	 * Same save-and-launch sequence as the two-argument version, but with no extras, for screens
	 * that need no page or label.
	 */
	private void nextActivity() {
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("lastcroll", scrollMenu.getScrollY());
		editor.commit();
		ClosedbConn();
		Intent i = new Intent();
		i.setClass(MenuPrincipal.this, goClass);
		startActivity(i);
		finish();
	}

	private void ClosedbConn(){
	}

	/**
	 * Order matters: goClass must be set before nextActivity, which reads it to build the intent.
	 */
	private void ProximaActivity(Class cls, String url, String txt) {
		goClass = cls;
		nextActivity(url, txt);
	}
	private void ProximaActivity(Class cls) {
		goClass = cls;
		nextActivity();
	}


}
