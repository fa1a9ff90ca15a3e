/*
 * Helpers for dates, times, number formatting and small string edits. Dates move between
 * yyyy-MM-dd and dd/MM/yyyy, and numbers are formatted with thousands separators or parsed back
 * after commas are stripped. Several methods share mutable fields: calendar, calendarAux and
 * calendarWeek are moved in place, and formatted results are kept in string fields that some
 * methods return again when their input is empty or cannot be parsed. Call order therefore
 * matters: the end-of-week methods add six days to whatever their start-of-week partner left, and
 * the 15-day methods add to calendar on every call.
 */
package com.welrinia.manejodecadenasdetextos;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ModFecha {
	/**
	 * SimpleDateFormat keeps internal state while formatting and parsing, so one ModFecha should
	 * be used by one thread at a time. These parsers are lenient by default, so an out-of-range
	 * field such as month 13 rolls over instead of failing.
	 */
	SimpleDateFormat sdfEsp = new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat sdfIng = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat stfHora = new SimpleDateFormat("HH:mm:ss");
	NumberFormat dfEnt = NumberFormat.getIntegerInstance(Locale.US);
	/**
	 * Uses the default locale's symbols, unlike dfEnt and dfDecSinCom, which are fixed to US
	 * formatting; with US symbols 1234.5 becomes "1,234.50".
	 */
	DecimalFormat dfDec = new DecimalFormat("#,###,###,##0.00");
	DecimalFormat dfDec3 = new DecimalFormat("#,###,###,##0.000");
	NumberFormat dfDecSinCom = NumberFormat.getInstance(Locale.US);
	SimpleDateFormat stfFecCompIng = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat stfFecCompEsp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	/**
	 * Last results, which getFecEsp and getFecIng return as their fallback when the input is empty
	 * or cannot be parsed.
	 */
	private String fecEsp, entero, decimal, numEntero, fecIng, hora;
	/**
	 * calendar is set at construction and reset only by some methods; calendarAux and calendarWeek
	 * stay null until a method that creates them runs.
	 */
	Calendar calendar, calendarAux, calendarWeek;


	public ModFecha() {
		dfDec.setMaximumFractionDigits(2);
		dfDecSinCom.setMaximumFractionDigits(2);
		fecIng = fecEsp = hora = "";
		calendar = Calendar.getInstance();
	}

	/**
	 * Days from fecVen to the date held in calendar, positive when fecVen is earlier. Both sides
	 * are parsed from yyyy-MM-dd, so the time of day drops out before the millisecond difference
	 * is divided by 86,400,000 and truncated. A due date five days before calendar's date gives 5,
	 * and one three days after gives -3; a parse failure returns -1.
	 */
	int getDifDias(String fecVen) {
		Date fecVenc, fecActual;
		long diff = 0;
		try {
			fecVenc = sdfIng.parse(fecVen);
			fecActual = sdfIng.parse(sdfIng.format(calendar.getTime()));
			diff = (fecActual.getTime() -fecVenc.getTime()) / (1000 * 60 * 60 * 24);
			Log.e("Prestamos San", "DIAS: "+diff);
		} catch (ParseException e) {
			e.printStackTrace();
			Log.e("Prestamos San", "Error calculando diferencia de dias");
			return -1;
		}
		return (int)diff;
	}

	/**
	 * Starts calendarAux afresh at now plus dias; negative dias go back, and Calendar.add carries
	 * across month and year ends.
	 */
	public String getFecActIngDias(int dias){
		calendarAux = Calendar.getInstance();
		calendarAux.add(Calendar.DAY_OF_MONTH, dias);
		return sdfIng.format(calendarAux.getTime());
	}

	/**
	 * Adds six days to calendarAux in place, so it gives last week's Saturday only right after
	 * getFecIniLastWeek; a second call moves six more days, and a call before calendarAux exists
	 * throws.
	 */
	public String getFecFinLastWeek(){
		calendarAux.add(Calendar.DATE, 6);
		return sdfIng.format(calendarAux.getTime());
	}

	/**
	 * DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting the difference lands on
	 * this week's Sunday. A Wednesday (4) steps back 3 days, and then 7 more reaches the Sunday
	 * before.
	 */
	String getFecIniLastWeek(){
		calendarAux = Calendar.getInstance();
		int dwInicial = calendarAux.get(Calendar.DAY_OF_WEEK);
		// retrocede al domingo de la semana actual
		if(dwInicial > Calendar.SUNDAY){
			calendarAux.add(Calendar.DATE, -(dwInicial - Calendar.SUNDAY));
		}else{
			calendarAux.add(Calendar.DATE, 0);
		}
		calendarAux.add(Calendar.DATE, -7);
		return sdfIng.format(calendarAux.getTime());
	}

	/**
	 * Same Sunday search as getFecIniLastWeek without the extra week, kept in calendarWeek for
	 * getFecFinWeek.
	 */
	String getFecIniWeek(){
		calendarWeek = Calendar.getInstance();
		int dwInicial = calendarWeek.get(Calendar.DAY_OF_WEEK);
		// retrocede al domingo de la semana actual
		if(dwInicial > Calendar.SUNDAY){
			calendarWeek.add(Calendar.DATE, -(dwInicial - Calendar.SUNDAY));
		}else{
			calendarWeek.add(Calendar.DATE, 0);
		}
		return sdfIng.format(calendarWeek.getTime());
	}

	/**
	 * Gives Saturday only after getFecIniWeek has placed calendarWeek on Sunday.
	 */
	String getFecFinWeek(){
		calendarWeek.add(Calendar.DATE, 6);
		return sdfIng.format(calendarWeek.getTime());	
	}

	/**
	 * Turns yyyy-MM-dd into dd/MM/yyyy. The parameter hides the field of the same name; on empty,
	 * null or unparseable input, the fecEsp field is returned unchanged, which may hold an earlier
	 * result from this or another method.
	 */
	String getFecEsp(String fecIng) {
		if(fecIng!=null && !fecIng.equals("")) {
			try {
				fecEsp = sdfEsp.format(sdfIng.parse(fecIng));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return fecEsp;
	}
	
	/**
	 * Reverse of getFecEsp, with the same fallback to the last stored fecIng.
	 */
	String getFecIng(String fecEsp) {
		if(fecEsp!=null && !fecEsp.equals("")) {
			try {
				fecIng = sdfIng.format(sdfEsp.parse(fecEsp));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	    return fecIng;
	}

	public String getFecTimeIng(){
        calendar = Calendar.getInstance();
        return stfFecCompIng.format(calendar.getTime());
    }

	/**
	 * Converts a full timestamp from yyyy-MM-dd HH:mm:ss to dd/MM/yyyy HH:mm:ss; unlike getFecEsp,
	 * a failed parse returns the input as given.
	 */
	public String getFecTimeEsp(String fec){
		if(fec!=null && !fec.equals("")) {
			try {
				fec = stfFecCompEsp.format(stfFecCompIng.parse(fec));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return fec;
	}

	public String getFecTimeIng(String fec){
		if(fec!=null && !fec.equals("")) {
			try {
				fec = stfFecCompIng.format(stfFecCompEsp.parse(fec));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return fec;
	}

    /**
     * Replaces the shared calendar with now plus dias, so later methods that read calendar without
     * resetting it, such as getFecActEsp, see the moved date.
     */
    String addDaysToDate( int dias ) {
		calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, dias);
	    return sdfEsp.format(calendar.getTime());
	}
	
	String getHora() {
		calendar = Calendar.getInstance();
		hora = stfHora.format(calendar.getTime());
		return hora;
	}

	/**
	 * Does not reload calendar: it formats the date calendar currently holds, set at construction
	 * or by the last method that moved it.
	 */
	String getFecActEsp() {
	    fecEsp = sdfEsp.format(calendar.getTime());
	    return fecEsp;
	}

	String getFecActIng() {
		calendar = Calendar.getInstance();
		fecIng = sdfIng.format(calendar.getTime());
		return fecIng;
	}
	
	/**
	 * Adds 15 days to the shared calendar on each call, so two calls in a row land 30 days on;
	 * getFecActIng resets it to today first.
	 */
	String getFec15Ing() {
		calendar.add(Calendar.DAY_OF_MONTH, 15);
		fecIng = sdfIng.format(calendar.getTime());
		return fecIng;
	}

	String getFec15Esp() {
	    calendar.add(Calendar.DAY_OF_MONTH, 15);
	    fecEsp = sdfEsp.format(calendar.getTime());
	    return fecEsp;
	}

	String getNumEnt(int num) {
	    entero = dfEnt.format(num);
	    return entero;
	}

	String getNumDec(double num) {
	    decimal = dfDec.format(num);
	    return decimal;
	}
	
	String getNumDec3(double num) {
	    decimal = dfDec3.format(num);
	    return decimal;
	}

	/**
	 * US format with at most two decimals, then commas removed: 1234.567 gives "1,234.57" and then
	 * "1234.57", while 5.0 gives "5".
	 */
	String getNumDecSinCom(double num) {
		decimal = dfDecSinCom.format(num);
		decimal = decimal.replace(",", "");
		return decimal;
	}

	/**
	 * Accepts grouped input such as "1,234" and returns 1234, and empty input gives 0. Anything
	 * left that is not an integer makes Integer.valueOf throw NumberFormatException.
	 */
	int getNumEntSinCom(String num) {
		int valor = 0;
		if(!num.equals("")) {
			numEntero = num.replace(",", "");
			valor = Integer.valueOf(numEntero);
		}
		return valor;
	}

	Float getTextFloatVal(String num) {
		Float valor = 0f;
		if(!num.equals("")) {
			numEntero = num.replace(",", "");
			valor = Float.valueOf(numEntero);
		}
		return valor;
	}

	int getTextIntVal(String num) {
		int valor = 0;
		if(!num.equals("")) {
			numEntero = num.replace(",", "");
			valor = Integer.valueOf(numEntero);
		}
		return valor;
	}

	/**
	 * Encodes only spaces, as %20, and drops CR and LF; every other character passes through
	 * unchanged.
	 */
	public String getStrUrl(String texto) {
		texto = texto.replace(" ", "%20");
		return texto.replaceAll("[\n\r]", "");
	}

	/**
	 * Pads code with spaces up to tamanio: "D" pads on the right and any other pos on the left, so
	 * ("42", 5, "I") gives "   42". Longer input comes back as is, because the loop count is not
	 * positive.
	 */
	public String Completa(String code, int tamanio, String pos){
		int l = code.length();
		for (int i=0;i < tamanio-l;i++){
			if (pos.equals("D")){
				code = code + " ";	
			}else{
				code = " " + code;	
			}
		}
		return code;
	}
	
	/**
	 * Keeps characters 0-5 and 8-9, so dd/MM/yyyy becomes dd/MM/yy; input shorter than 10
	 * characters throws.
	 */
	public String getFecCort(String fecha){
		String partfecha = fecha.substring(0,6);
		String nrofact = fecha.substring(8,10);
		return partfecha + nrofact;
	}

	/**
	 * Reads characters 8-13 of a compact yyyyMMddHHmmss stamp as HH:mm:ss; an input too short for
	 * that is returned unchanged.
	 */
	public String convertHora(String hora){
		try {
			hora = hora.substring(8, 10) + ":" + hora.substring(10, 12) + ":" + hora.substring(12, 14);
		}catch (Exception ex){

		}
		return hora;
	}

	/**
	 * Takes the first eight characters of the same compact stamp and gives yyyy-MM-dd, or returns
	 * a too-short input unchanged.
	 */
	public String convertFecha(String fecha){
		try {
			fecha = fecha.substring(0,4) + "-" + fecha.substring(4,6) + "-" + fecha.substring(6,8);
		}catch (Exception ex){

		}
		return fecha;
	}

	/**
	 * Drops comma-separated items that contain "-" and rejoins the rest, so "1,2-3,4" gives "1,4";
	 * the trailing comma left by the loop is cut at the end.
	 */
	public String elimCuoIncom(String strCuo){
		String[] cuo = strCuo.split(",");
		strCuo = "";
		for (int i = 0; i< cuo.length;i++){
			if (!cuo[i].contains("-")) {
				strCuo += cuo[i] + ",";
				System.out.println(i + " " + cuo[i]);
			}
		}
		if(strCuo.endsWith(",")){
			strCuo = strCuo.substring(0,strCuo.length()-1);
		}
		return strCuo;
	}

	/**
	 * Returns the last comma-separated item, so "1,2,3" gives "3"; split drops trailing empty
	 * items, so "1,2," gives "2".
	 */
	public String getLastCuo(String strCuo){
		String[] cuo = strCuo.split(",");
		for (int i = 0; i< cuo.length;i++){
			strCuo=cuo[i];
		}
		return strCuo;
	}

	/**
	 * Returns the last item containing "-", or the input unchanged when no item has one:
	 * "1,2-3,4-5,6" gives "4-5".
	 */
	public String getLastCuoIncomp(String strCuo){
		if (strCuo.indexOf("-") > -1) {
			String[] cuo = strCuo.split(",");
			for (int i = 0; i < cuo.length; i++) {
				if (cuo[i].indexOf("-") > -1) {
					strCuo = cuo[i];
				}
			}
		}
		return strCuo;
	}

	/**
	 * The BigDecimal is built from the float's exact binary value, so half-even rounding to two
	 * places acts on that value rather than on the decimal the float prints as, and the result is
	 * again the nearest float.
	 */
	public float getRedondeado(float imp){
		BigDecimal bd = new BigDecimal(imp);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		return bd.floatValue();
	}

	/**
	 * ROUND_UP rounds away from zero: 2.1 gives 3 and -2.1 gives -3.
	 */
	public float getRedondeadoEnt(float imp){
		BigDecimal bd = new BigDecimal(imp);
		bd = bd.setScale(0, BigDecimal.ROUND_UP);
		return bd.floatValue();
	}

	public String ElimString(String strCad, int numCar){
		if(strCad.length()>numCar) {
			strCad = strCad.substring(0, numCar);
		}
		return strCad;
	}


	/**
	 * Each call steps one more day back, and getFecActEsp, getFec15Ing, getFec15Esp and getDifDias
	 * read the moved date until a method reloads calendar.
	 */
	public String getFecAyerIng(){
		// calendarAux becomes the shared calendar, so subtracting a day also moves calendar back
		// a day.
		calendarAux = calendar;
		calendarAux.add(Calendar.DATE, -1);
		return sdfIng.format(calendarAux.getTime());
	}

	/**
	 * Zero-pads one-digit values: 7 gives "07" and 12 gives "12".
	 */
	public String compHora(int num){
		String hora = "";
		if(num<10){
			hora = "0"+num;
		}else{
			hora = String.valueOf(num);
		}
		return hora;
	}

	/**
	 * Removing the hyphens turns yyyy-MM-dd into yyyyMMdd.
	 */
	public String getFecISO(String f){
		return f.replace("-", "");
	}

	public String setTextMaxLen(String texto, int tamanio){
		if (texto.length()>tamanio){
			texto = texto.substring(0, tamanio);
		}
		return texto;
	}

	/**
	 * Strips the brace formatting tags, turning {br} into a newline and {center} into a tab, then
	 * replaces the report file on external storage. Write errors are only logged, and the method
	 * returns normally either way.
	 */
	void writeToFile(String data) {

		data = data.replace("{reset}", "");
		data = data.replace("{br}", "\n");
		data = data.replace("{b}", "");
		data = data.replace("{/b}", "");
		data = data.replace("{center}", "\t");
		data = data.replace("{h}", "");
		data = data.replace("{/h}", "");
		data = data.replace("{right}", "");
		data = data.replace("{left}", "");

		try {
			File dir = new File("//sdcard/repcierrc.txt");
			if (dir.exists()) {
				dir.delete();
			}

			Log.e("SAVIN FILE", "Creando Archivo...");

			FileWriter out = new FileWriter(dir);
			out.write(data);
			out.close();
		}
		catch (IOException e) {
			Log.e("SAVIN FILE", "File write failed: " + e.getMessage());
		}
	}

	/**
	 * Maps true to 1 and false to 0.
	 */
	public int getValEnv(boolean val){
		int r = 0;
		if (val){
			r = 1;
		}
		return r;
	}

}
