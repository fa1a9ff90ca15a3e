/*
 * Pins the date, number and string conversions of ModFecha with fixed inputs and expected outputs.
 * Checks that depend on today compare differences in days rather than fixed dates, so they pass on
 * any day.
 */
package com.welrinia.manejodecadenasdetextos;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the rules of ModFecha, as written. */
@RunWith(RobolectricTestRunner.class)
public class ModFechaTest {

	ModFecha fecha = new ModFecha();

	@Test
	public void conversionesDeFechas() {
		assertEquals("05/03/2024", fecha.getFecEsp("2024-03-05"));
		assertEquals("05/03/2024", fecha.getFecEsp("no es fecha"));
		assertEquals("2024-03-05", fecha.getFecIng("05/03/2024"));
		assertEquals("05/03/2024 14:30:00", fecha.getFecTimeEsp("2024-03-05 14:30:00"));
		assertEquals("2024-03-05 14:30:00", fecha.getFecTimeIng("05/03/2024 14:30:00"));
		assertEquals("05/03/24", fecha.getFecCort("05/03/2024"));
		assertEquals("2024-03-05", fecha.convertFecha("20240305"));
		assertEquals("15:30:45", fecha.convertHora("20240102153045"));
		assertEquals("2024", fecha.convertHora("2024"));
		assertEquals("20240305", fecha.getFecISO("2024-03-05"));
	}

	@Test
	public void diasYSemanas() throws Exception {
		// getFecActIngDias(-3) gives the date three days back and getDifDias counts the days from
		// a date to today, giving 3; an unparseable input gives -1.
		assertEquals(3, fecha.getDifDias(fecha.getFecActIngDias(-3)));
		assertEquals(-1, fecha.getDifDias("no es fecha"));

		String domingo = fecha.getFecIniWeek();
		Calendar dia = Calendar.getInstance();
		dia.setTime(fecha.sdfIng.parse(domingo));
		assertEquals(Calendar.SUNDAY, dia.get(Calendar.DAY_OF_WEEK));
		// The week runs Sunday to Saturday, so its first day lies 6 days further back than its
		// last, and the previous Sunday 7 days before this one.
		assertEquals(6, fecha.getDifDias(domingo) - fecha.getDifDias(fecha.getFecFinWeek()));
		String domingoAnterior = fecha.getFecIniLastWeek();
		assertEquals(7, fecha.getDifDias(domingoAnterior) - fecha.getDifDias(domingo));
		assertEquals(6, fecha.getDifDias(domingoAnterior) - fecha.getDifDias(fecha.getFecFinLastWeek()));
	}

	@Test
	public void numeros() {
		assertEquals("1,234,567", fecha.getNumEnt(1234567));
		assertEquals("1,234.50", fecha.getNumDec(1234.5));
		assertEquals("1,234.568", fecha.getNumDec3(1234.5678));
		assertEquals("1234.57", fecha.getNumDecSinCom(1234.567));
		assertEquals(1234, fecha.getNumEntSinCom("1,234"));
		assertEquals(0, fecha.getTextIntVal(""));
		assertEquals(1234.5f, fecha.getTextFloatVal("1,234.5"), 0f);
		assertEquals("05", fecha.compHora(5));
		assertEquals("12", fecha.compHora(12));
	}

	@Test
	public void rellenoYRecortes() {
		assertEquals("ab   ", fecha.Completa("ab", 5, "D"));
		assertEquals("   ab", fecha.Completa("ab", 5, "I"));
		assertEquals("abcdef", fecha.Completa("abcdef", 3, "D"));
		assertEquals("abc", fecha.ElimString("abcdef", 3));
		assertEquals("ab", fecha.setTextMaxLen("ab", 3));
		assertEquals("a%20b", fecha.getStrUrl("a b\r\n"));
	}

	@Test
	public void cuotas() {
		// A hyphen marks an incomplete item: elimCuoIncom drops those items, and getLastCuoIncomp
		// returns the last one, or the whole string when there is none.
		assertEquals("1,4", fecha.elimCuoIncom("1,2-3,4,5-6"));
		assertEquals("3", fecha.getLastCuo("1,2,3"));
		assertEquals("5-6", fecha.getLastCuoIncomp("1,2-3,4,5-6"));
		assertEquals("1,2", fecha.getLastCuoIncomp("1,2"));
	}

	@Test
	public void redondeo() {
		assertEquals(2.35f, fecha.getRedondeado(2.345f), 0f);
		// 1.005f is stored just below 1.005, so two-place rounding gives 1.0; getRedondeadoEnt
		// rounds away from zero, 2.1 to 3 and -2.1 to -3.
		assertEquals(1.0f, fecha.getRedondeado(1.005f), 0f);
		assertEquals(3f, fecha.getRedondeadoEnt(2.1f), 0f);
		assertEquals(-3f, fecha.getRedondeadoEnt(-2.1f), 0f);
	}
}
