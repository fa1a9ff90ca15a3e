/*
 * Stand-in for the Google Mobile Ads SDK's ad request, which is not served here: only the builder
 * calls that MenuPrincipal makes.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Ignores the agent, which the SDK's builder keeps for the request.
		 */
		public Builder setRequestAgent(String requestAgent) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
