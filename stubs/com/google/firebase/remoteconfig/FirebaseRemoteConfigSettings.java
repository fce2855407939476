/*
 * Stand-in for Firebase Remote Config's settings and their builder. The stand-in's fetch is always
 * given its interval, so the settings carry nothing that it reads.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
