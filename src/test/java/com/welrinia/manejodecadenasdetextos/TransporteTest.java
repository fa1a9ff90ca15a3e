/*
 * Tests Transporte in plain JUnit with no Android runtime: enviar against a local HTTP server, and
 * setResponse splitting a pipe-separated reply into fields.
 */
package com.welrinia.manejodecadenasdetextos;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

/** Job 10: enviar against a server this test starts on 127.0.0.1, and the replies it splits. */
public class TransporteTest {

	@Test
	public void enviarDevuelveElCuerpoSoloConRespuesta200() throws Exception {
		// Port 0 lets the system pick a free port, read back through getAddress.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/", intercambio -> {
			byte[] cuerpo = "  OK|7|3\nfin  \n".getBytes();
			// Only /ok answers 200; other paths get 404 with the same body, so the empty result
			// for /falta comes from the status.
			intercambio.sendResponseHeaders(intercambio.getRequestURI().getPath().equals("/ok") ? 200 : 404, cuerpo.length);
			try (OutputStream salida = intercambio.getResponseBody()) {
				salida.write(cuerpo);
			}
		});
		servidor.start();
		try {
			String base = "http://127.0.0.1:" + servidor.getAddress().getPort();
			// The body comes back trimmed at both ends while the inner newline stays.
			assertEquals("OK|7|3\nfin", new Transporte().enviar(base + "/ok"));
			assertEquals("", new Transporte().enviar(base + "/falta"));
			assertEquals("", new Transporte().enviar("direccion sin esquema"));
		} finally {
			servidor.stop(0);
		}
	}

	@Test
	public void setResponseSeparaLasRespuestas() {
		Transporte transporte = new Transporte();
		// Fields split on |: the first is the reply, the second serves as both message and record
		// id, the third is the page id; an empty first field gives ERROR.
		transporte.setResponse("OK|7|3");
		assertEquals("OK", transporte.getResp());
		assertEquals("7", transporte.getMsg());
		assertEquals("7", transporte.getIdRec());
		assertEquals("3", transporte.getIdPag());

		transporte.setResponse("OK");
		assertEquals("OK", transporte.getResp());
		assertEquals("BN", transporte.getMsg());
		assertEquals("", transporte.getIdRec());
		assertEquals("", transporte.getIdPag());

		transporte.setResponse("OK|7");
		assertEquals("7", transporte.getIdRec());
		assertEquals("", transporte.getIdPag());

		transporte.setResponse("OK|");
		assertEquals("OK", transporte.getResp());
		assertEquals("", transporte.getMsg());

		transporte.setResponse("|sin respuesta");
		assertEquals("ERROR", transporte.getResp());
		assertEquals("Respuesta Desconocida", transporte.getMsg());
		assertEquals("", transporte.getIdRec());
	}
}
