/*
 * Sends HTTP GET requests and splits the server's pipe-delimited replies. enviar returns the
 * response body, which a caller passes to setResponse to fill resp, msg and temp. The getters read
 * those fields, so setResponse must run first; getIdRec and getIdPag throw while resp is still
 * null.
 */
package com.welrinia.manejodecadenasdetextos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class Transporte {

	private String resp, msg;
	String[] temp;

	/**
	 * Returns the trimmed body of a 200 reply, or "" for a malformed URL or any other status. A
	 * status that cannot be read leaves responseCode at 0, which counts as failure.
	 */
	String enviar(String url) {

		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		String line;
		URL urlAsk = null;
		HttpURLConnection conn = null;
		int responseCode = 0;

		try {
			urlAsk = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return "";
		}


		try {
			conn = (HttpURLConnection) urlAsk.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			conn.setRequestMethod("GET");
		} catch (ProtocolException e) {
			e.printStackTrace();
		}

		// Thirty-second limits on connecting and on each read, so a stalled server ends the
		// request instead of blocking it.
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(30 * 1000);


		try {
			conn.connect();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			responseCode = conn.getResponseCode();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (responseCode == HttpURLConnection.HTTP_OK) {

			try {
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
				// A body cut off by a dropped connection or a timeout is a failure too.
				sb.setLength(0);
			}
		}
		conn.disconnect();

		return sb.toString().trim();

	}

	public void setResponse(String response) {
		if (response.equals("OK")) {
			resp = response;
			msg = "BN";
			temp = new String[] { response };
		} else {
			if (response.indexOf("|") > 0) {
				// Limit -1 keeps trailing empty fields, so "ERR|" sets msg to "", and "OK|12|34"
				// gives resp "OK", msg "12" and three parts. A pipe at index 0 fails the check
				// above and falls to the unknown-reply case.
				temp = response.split("\\|", -1);
				resp = temp[0];
				msg = temp[1];
			} else {
				resp = "ERROR";
				msg = "Respuesta Desconocida";
			}
		}
	}

	String getResp() {
		return resp;
	}

	String getMsg() {
		return msg;
	}

	public String getIdRec() {
		String valor = "";
		if (resp.equals("OK")) {
			// A bare "OK" leaves temp with no id.
			if (temp.length > 1) {
				valor = temp[1];
			}
		}
		return valor;
	}

	/**
	 * Returns the third field of an OK reply, such as "34" from "OK|12|34", and "" otherwise.
	 */
	public String getIdPag() {
		String valor = "";
		if (resp.equals("OK")) {
			if (temp.length > 2) {
				valor = temp[2];
			}
		}
		return valor;
	}
}
