// Stand-in for the User Messaging Platform SDK, which no registry here serves: the parameters of a
// consent request, which the stand-in does not send anywhere.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
