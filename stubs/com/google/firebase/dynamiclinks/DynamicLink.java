// Stand-in for com.google.firebase:firebase-dynamic-links' DynamicLink and its builders, which no registry
// here serves. Real names and signatures, only the members that the code calls
// (app/di/providers/FirebaseDynamicLinkCreator). The builders keep their values in Bundles, as the real ones
// do; buildShortDynamicLink needs the Dynamic Links service, which this build has not, so its Task fails.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private final Bundle parameters = new Bundle();

        Builder() {
        }

        public Builder setLink(Uri link) {
            parameters.putParcelable("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            parameters.putString("domainUriPrefix", domainUriPrefix);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        /**
         * The suffix argument is ignored here; only a missing domain is checked before the Task
         * fails.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (parameters.getString("domainUriPrefix") == null) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            return Tasks.forException(
                    new FirebaseApiNotAvailableException("Firebase Dynamic Links is not available in this build"));
        }
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String packageName) {
                parameters.putString("apn", packageName);
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.putString("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Bundle parameters;

        GoogleAnalyticsParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder() {
            }

            public Builder setSource(String source) {
                parameters.putString("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                parameters.putString("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                parameters.putString("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder() {
            }

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.putParcelable("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
